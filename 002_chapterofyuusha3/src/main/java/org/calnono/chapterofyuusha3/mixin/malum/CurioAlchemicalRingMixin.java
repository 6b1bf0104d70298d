/*
 * Replaces the alchemical ring's pickupSpirit entirely: the original is cancelled at its head.
 * Instead, each active effect on the collector is stretched when m_19486_() is true, or cut short
 * when its category is HARMFUL, by an amount scaled by arcaneResonance.
 */
package org.calnono.chapterofyuusha3.mixin.malum;

import com.sammy.malum.common.item.curiosities.curios.sets.alchemical.CurioAlchemicalRing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import team.lodestar.lodestone.helpers.EntityHelper;

/**
 * @ClassName CurioAlchemicalRingMixin
 */
@Mixin(CurioAlchemicalRing.class)
public class CurioAlchemicalRingMixin {
    @Inject(method = "pickupSpirit", at = @At("HEAD"), remap = false, cancellable = true)
    public void onPickupSpirit(LivingEntity collector, double arcaneResonance, CallbackInfo ci) {
        ci.cancel();
        // Walks a copy of the key set, so changing effects inside the loop does not alter the set
        // being iterated.
        List<MobEffect> effects = new ArrayList<>(collector.m_21221_().keySet());
        for (MobEffect effect : effects) {
            MobEffectInstance instance = collector.m_21124_(effect);
            if (instance != null) {
                // Base 60 when m_19486_() holds, else 120, times arcaneResonance and truncated;
                // for example, resonance 1.5 gives 90 or 180.
                int durationChange = (int) ((effect.m_19486_() ? 60 : 120) * arcaneResonance);
                if (effect.m_19486_()) {
                    EntityHelper.extendEffect(instance, collector, durationChange, 3000);
                } else if (effect.m_19483_().equals(MobEffectCategory.HARMFUL)) {
                    EntityHelper.shortenEffect(instance, collector, durationChange);
                }
            }
        }
    }
}
