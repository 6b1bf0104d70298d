/*
 * Weapon-category enchantment whose item check accepts only ItemSlashBlade items that do not
 * already carry it, with fixed costs of 20 and 50 at every level.
 */
package org.calnono.chapterofyuusha3.comm.enchantment;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import org.jetbrains.annotations.NotNull;

/**
 * 魔力强化附魔
 * 只能附在拔刀剑上
 */
public class MagicEnergyEnhancement extends Enchantment {
    protected MagicEnergyEnhancement(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.WEAPON, slots);
    }

    @Override
    public boolean m_6081_(@NotNull ItemStack stack) {
        // Any existing level of MAGIC_ENERGY rejects the stack, so the check fails once the
        // enchantment is present.
        if (stack.getEnchantmentLevel(ModEnchantments.MAGIC_ENERGY.get()) != 0) return false;
        return stack.m_41720_() instanceof ItemSlashBlade;
    }

    @Override
    public int m_6183_(int level) {
        return 20;
    }

    @Override
    public int m_6175_(int level) {
        return 50;
    }

    @Override
    public int m_6586_() {
        return 5;
    }
}
