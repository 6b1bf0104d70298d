// Stand-in for SlashBlade: Resharped: the rank capability, attached to players.
package mods.flammpfeil.slashblade.capability.concentrationrank;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "slashblade")
public class CapabilityConcentrationRank implements ICapabilityProvider, IConcentrationRank {
    public static final Capability<IConcentrationRank> RANK_POINT = CapabilityManager.get(new CapabilityToken<>() {});
    private final LazyOptional<IConcentrationRank> self = LazyOptional.of(() -> this);
    private long rankPoint;

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("slashblade", "concentration"), new CapabilityConcentrationRank());
        }
    }

    @Override
    public long getRawRankPoint() {
        return rankPoint;
    }

    @Override
    public void setRawRankPoint(long point) {
        rankPoint = point;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return RANK_POINT.orEmpty(cap, self);
    }
}
