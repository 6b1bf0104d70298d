/*
 * Derives pure resistance behaviour from config values scaled by level + 1. isImmunity compares
 * m_217043_().m_188501_() against harmImmunity × (level + 1). getDamageReduction multiplies damage
 * by 1 minus damageReduction × (level + 1), with the product capped at 1. For example, a value of
 * 0.2 at level 1 leaves 60% of the damage.
 */
package org.calnono.chapterofyuusha3.utils.enigmatic.addons;

import net.minecraft.world.entity.LivingEntity;

import org.calnono.chapterofyuusha3.config.enigmatic.EnigmaticAddonsConfig;

public class PureResistanceUtils {
    public static boolean isImmunity(LivingEntity entity, float level) {
        return entity.m_217043_().m_188501_() < EnigmaticAddonsConfig.Effects.PureResistance.harmImmunity * (level + 1);
    }

    public static float getDamageReduction(float damage, int level) {
        return damage * (1.0F - Math.min(EnigmaticAddonsConfig.Effects.PureResistance.damageReduction * (level + 1), 1.0F));
    }
}
