/*
 * Beneficial mob effect whose m_6742_ override removes MobEffects.f_19620_ from the affected
 * entity. Because m_6584_ answers true for every duration and amplifier, that removal is requested
 * on every check.
 */
package net.mcreator.yuusha.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class ImmuneLevitationMobEffect extends MobEffect {
	public ImmuneLevitationMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -1);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		entity.m_21195_(MobEffects.f_19620_);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
