/*
 * Cancels the Illusioner blindness spell goal's performSpellCasting before its body runs, unless
 * f_32941_.m_5448_() is non-null and its m_6084_() returns true.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import net.minecraft.world.entity.monster.Illusioner;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.world.entity.monster.Illusioner$IllusionerBlindnessSpellGoal")
public class IllusionerBlindnessSpellGoalMixin {

    @Shadow
    @Final
    Illusioner f_32941_;

    @Inject(method = "performSpellCasting", at = @At("HEAD"), cancellable = true)
    public void performSpellCasting(CallbackInfo ci) {
        // The null test must come first, because calling m_6084_() on a null m_5448_() result
        // would throw.
        if (f_32941_.m_5448_() == null || !f_32941_.m_5448_().m_6084_()) {
            ci.cancel();
        }
    }
}
