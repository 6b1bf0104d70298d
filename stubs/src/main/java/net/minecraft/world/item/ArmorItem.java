// Stand-in for Minecraft 1.20.1: an armour piece for one slot.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;

    public ArmorItem(EquipmentSlot slot, Properties properties) {
        super(properties.m_41487_(1));
        this.slot = slot;
    }

    public EquipmentSlot m_40402_() {
        return slot;
    }

    /**
     * Always swaps, unlike Minecraft, which leaves the worn piece in place when it has the curse
     * of binding.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        ItemStack worn = player.m_6844_(slot);
        player.m_8061_(slot, held.m_41777_());
        player.m_21008_(hand, worn.m_41777_());
        return InteractionResultHolder.m_19092_(worn, level.m_5776_());
    }
}
