// Stand-in for MoonStone: its damage sources.
package com.moonstone.moonstonemod.init;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class DamageTps {
    public static DamageSource swordDamage(LivingEntity owner) {
        return owner.m_269291_().m_269104_(owner, owner);
    }
}
