// Stand-in for Goety: helpers for the wand in a caster's main hand.
package com.Polarice3.Goety.utils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;

public class WandUtil {
    public static boolean enchantedFocus(LivingEntity entity) {
        return !entity.m_21205_().m_41785_().isEmpty();
    }

    public static int getLevels(Enchantment enchantment, LivingEntity entity) {
        return entity.m_21205_().getEnchantmentLevel(enchantment);
    }
}
