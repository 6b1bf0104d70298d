/*
 * Harmful mob effect that sets only its category and color; it overrides no behavior.
 */
package net.mcreator.yuusha.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SoulGemExhaustedMobEffect extends MobEffect {
	public SoulGemExhaustedMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}
}
