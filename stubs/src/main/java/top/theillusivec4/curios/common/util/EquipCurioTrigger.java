// Stand-in for Curios 5.x: the advancement trigger fired when a curio is equipped.
package top.theillusivec4.curios.common.util;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public class EquipCurioTrigger {
    public static final EquipCurioTrigger INSTANCE = new EquipCurioTrigger();
    public final List<String> triggered = new ArrayList<>();

    /**
     * Only records a text line in the triggered list and ignores the level and coordinates, while
     * Curios fires an advancement criterion.
     */
    public void trigger(SlotContext slotContext, ServerPlayer player, ItemStack stack, ServerLevel level, double x, double y, double z) {
        triggered.add(player.m_20148_() + " " + slotContext.identifier() + "#" + slotContext.index() + " " + stack.m_41720_());
    }
}
