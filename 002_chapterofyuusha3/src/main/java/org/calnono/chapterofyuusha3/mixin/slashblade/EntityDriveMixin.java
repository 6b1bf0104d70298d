/*
 * Stops getKnockBack from returning null by swapping a null result for KnockBacks.cancel, while
 * setKnockBack ignores null arguments so the previously stored value stays in place.
 */
package org.calnono.chapterofyuusha3.mixin.slashblade;

import mods.flammpfeil.slashblade.entity.EntityDrive;
import mods.flammpfeil.slashblade.util.KnockBacks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EntityDrive.class, remap = false)
public class EntityDriveMixin {
	@Inject(method = "getKnockBack", at = @At("RETURN"), cancellable = true)
	private void getKnockBack(CallbackInfoReturnable<KnockBacks> cir) {
		KnockBacks value = cir.getReturnValue();
		// Runs at RETURN, so the original value is computed first; for example, a stored null
		// comes back as KnockBacks.cancel.
		cir.setReturnValue(value == null ? KnockBacks.cancel : value);
	}

	@Inject(method = "setKnockBack", at = @At("HEAD"), cancellable = true)
	private void setKnockBack(KnockBacks knockBack, CallbackInfo ci) {
		// Cancelling at HEAD skips the original setter entirely, leaving the old value untouched.
		if (knockBack == null) ci.cancel();
	}
}
