// Stand-in for Jade: each client tick builds the overlay tooltip for what the crosshair is on; the lines are kept to be read.
package snownee.jade.overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.impl.WailaClientRegistration;

public class WailaTickHandler {
    private static final WailaTickHandler INSTANCE = new WailaTickHandler();
    private static final IPluginConfig CONFIG = new IPluginConfig() {};
    public final List<Component> tooltip = new ArrayList<>();

    public static WailaTickHandler instance() {
        return INSTANCE;
    }

    /**
     * The result is kept as plain lines that are read later, while Jade draws the tooltip on
     * screen as an overlay.
     */
    public void tickClient() {
        tooltip.clear();
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91077_ instanceof EntityHitResult hit) {
            Entity entity = hit.m_82443_();
            tooltip.add(entity.m_5446_());
            EntityAccessor accessor = () -> entity;
            for (Map.Entry<Class<?>, IEntityComponentProvider> entry : WailaClientRegistration.INSTANCE.entityProviders) {
                if (entry.getKey().isInstance(entity)) {
                    entry.getValue().appendTooltip(tooltip::add, accessor, CONFIG);
                }
            }
        } else if (mc.f_91077_ instanceof BlockHitResult hit) {
            Level level = mc.f_91073_;
            BlockPos pos = hit.m_82425_();
            BlockState state = level.m_8055_(pos);
            BlockAccessor accessor = () -> level.m_7702_(pos);
            for (Map.Entry<Class<?>, IBlockComponentProvider> entry : WailaClientRegistration.INSTANCE.blockProviders) {
                if (entry.getKey().isInstance(state.m_60734_())) {
                    entry.getValue().appendTooltip(tooltip::add, accessor, CONFIG);
                }
            }
        }
    }
}
