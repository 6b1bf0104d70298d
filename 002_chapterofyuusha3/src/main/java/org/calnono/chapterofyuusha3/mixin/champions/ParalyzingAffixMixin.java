/*
 * Replaces the Champions paralyzing affix's attack effect with Goety's TANGLED effect. On each
 * call the target rolls against paralyzingChance and, unless it already has TANGLED, receives it
 * for 60 ticks at amplifier 0.
 */
package org.calnono.chapterofyuusha3.mixin.champions;

import com.Polarice3.Goety.common.effects.GoetyEffects;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.affix.ParalyzingAffix;
import top.theillusivec4.champions.common.config.ChampionsConfig;

@Mixin(ParalyzingAffix.class)
public class ParalyzingAffixMixin {
    @Inject(method = "onAttack", at = @At("HEAD"), remap = false, cancellable = true)
    private void onAttack(IChampion champion, LivingEntity target, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Skipping targets that already have TANGLED means a new successful roll never restarts or
        // extends the running effect.
        if (target.m_217043_().m_188501_() < ChampionsConfig.paralyzingChance &&
                !target.m_21023_(GoetyEffects.TANGLED.get())) {
            target.m_7292_(new MobEffectInstance(GoetyEffects.TANGLED.get(), 60, 0));
        }
        // True is returned on every call whether or not the effect was applied, so the original
        // onAttack body never runs.
        cir.setReturnValue(true);
    }
}
