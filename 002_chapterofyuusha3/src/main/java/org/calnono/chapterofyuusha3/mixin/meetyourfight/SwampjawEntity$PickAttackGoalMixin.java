/*
 * Both hooks check the shadowed swampjaw's m_5448_() at the head of a PickAttackGoal method, tick
 * and updateOrbit, and cancel that method when the result is null, so neither body runs.
 */
package org.calnono.chapterofyuusha3.mixin.meetyourfight;

import lykrast.meetyourfight.entity.SwampjawEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Skips the attack goal while the Swampjaw has no target
@Mixin(targets = "lykrast.meetyourfight.entity.SwampjawEntity$PickAttackGoal", remap = false)
public class SwampjawEntity$PickAttackGoalMixin {
    @Shadow(remap = false)
    private SwampjawEntity swampjaw;

    /**
     * remap = true here but false on updateOrbit, so only tick's name goes through mapping.
     */
    @Inject(method = "tick", at = @At("HEAD"), remap = true, cancellable = true)
    private void onTick(CallbackInfo ci) {
        if (swampjaw.m_5448_() == null) {
            ci.cancel();
        }
    }

    @Inject(method = "updateOrbit", at = @At("HEAD"), remap = false, cancellable = true)
    private void onUpdateOrbit(CallbackInfo ci) {
        if (swampjaw.m_5448_() == null) {
            ci.cancel();
        }
    }
}
