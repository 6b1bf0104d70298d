/*
 * Harmful mob effect that defines only its category and color and adds no behavior.
 */
package net.mcreator.yuusha.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class InadaptableMobEffect extends MobEffect {
	public InadaptableMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}
}
