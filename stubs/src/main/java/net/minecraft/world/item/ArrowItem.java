// Stand-in for Minecraft 1.20.1: an arrow item, which makes the arrow entity.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) {
        super(properties);
    }

    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        // The stack is ignored, while Minecraft copies its potion effects onto the arrow.
        return new Arrow(level, shooter);
    }

    public boolean isInfinite(ItemStack stack, ItemStack bow, net.minecraft.world.entity.player.Player player) {
        return bow.getEnchantmentLevel(net.minecraft.world.item.enchantment.Enchantments.f_44952_) > 0 && getClass() == ArrowItem.class;
    }
}
