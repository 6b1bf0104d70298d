/*
 * Replaces the Champions dampening affix's damage reduction for hits where source.m_269014_() is
 * true and source.m_7640_() gives an entity. onHurt reads the champion's tier and the
 * dampening-penetration level stored in that entity's persistent data, capped by config.
 * cy3$getEffectiveness turns their difference into a factor from this mod's config, and that
 * factor scales Champions' own dampenedDamageReduction before it is applied to newAmount.
 */
package org.calnono.chapterofyuusha3.mixin.champions;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.calnono.chapterofyuusha3.comm.enchantment.DampeningPenetrationEnchantment;
import org.calnono.chapterofyuusha3.config.champions.ChampionsConfig;
import org.calnono.chapterofyuusha3.config.core.EnchantmentConfig;
import org.calnono.chapterofyuusha3.utils.AffixUtils;
import org.calnono.chapterofyuusha3.utils.EnchantmentPersistentDataUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.affix.DampeningAffix;

@Mixin(DampeningAffix.class)
public class DampeningAffixMixin {
    // Penetration levels above the tier weaken the dampening, levels below it strengthen it up to a cap
    @Unique
    private static float cy3$getEffectiveness(int level, int tier) {
        int levelDifference = level - tier;
        final float BASE_EFFECT = ChampionsConfig.Dampening.baseEffect;
        final float PENALTY_FACTOR = ChampionsConfig.Dampening.penaltyFactor;
        final float BONUS_FACTOR = ChampionsConfig.Dampening.bonusFactor;
        final float MAX_EFFECT = ChampionsConfig.Dampening.maxEffect;
        if (levelDifference == 0) {
            return BASE_EFFECT;
        } else if (levelDifference > 0) {
            // Example with base 0.5 and penalty factor 0.25: a level 2 above the tier gives 0.5 /
            // (1 + 0.5) ≈ 0.333.
            return BASE_EFFECT / (1 + PENALTY_FACTOR * levelDifference);
        } else {
            // log1p makes the bonus grow slowly: a level 3 below the tier with bonus factor 0.2
            // adds 0.2 × ln 4 ≈ 0.277 before MAX_EFFECT caps the sum.
            float bonusEffect = BONUS_FACTOR * (float) Math.log1p(Math.abs(levelDifference));
            return Math.min(BASE_EFFECT + bonusEffect, MAX_EFFECT);
        }
    }

    @Inject(method = "onHurt", at = @At("HEAD"), remap = false, cancellable = true)
    private void onHurt(IChampion champion, DamageSource source, float amount, float newAmount, CallbackInfoReturnable<Float> cir) {
        if (!ChampionsConfig.Dampening.enabled) return;
        if (!source.m_269014_()) return;
        Entity entity = source.m_7640_();
        if (entity == null) return;
        // Any of the early returns above leaves the original onHurt in place; past this point the
        // original body is skipped and the value below is returned instead.
        cir.cancel();

        int tier = AffixUtils.getTier(champion);
        // Levels above the configured maximum are treated as the maximum, so they add no further
        // penalty.
        int level = Math.min(EnchantmentConfig.dampeningPenetrationEnchantmentMax,
                EnchantmentPersistentDataUtils.getEnchantmentLevel(entity.getPersistentData(), DampeningPenetrationEnchantment.ENCHANTMENT_KEY));
        float effectiveness = cy3$getEffectiveness(level, tier);
        float finalReduction = (float) (top.theillusivec4.champions.common.config.ChampionsConfig.dampenedDamageReduction * effectiveness);
        // Example: a Champions reduction of 0.6 with effectiveness 0.5 gives finalReduction 0.3,
        // so a newAmount of 10 returns 7.
        cir.setReturnValue(newAmount * (1 - finalReduction));
    }
}
