/*
 * Client-only hook that makes BladeModelManager.getModel return the manager's defaultModel for
 * every location when custom models are disabled in SlashBladeConfig, instead of looking a model
 * up.
 */
package org.calnono.chapterofyuusha3.mixin.slashblade.client;

import mods.flammpfeil.slashblade.client.renderer.model.BladeModelManager;
import mods.flammpfeil.slashblade.client.renderer.model.obj.WavefrontObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.config.slashblade.SlashBladeConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@OnlyIn(Dist.CLIENT)
@Mixin(value = BladeModelManager.class)
public class BladeModelManagerMixin {
	@Shadow(remap = false)
	public WavefrontObject defaultModel;

	@Inject(method = "getModel", at = @At("HEAD"), remap = false, cancellable = true)
	public void getModel(ResourceLocation loc, CallbackInfoReturnable<WavefrontObject> cir) {
		// With custom models enabled, the injection returns without cancelling, so the original
		// lookup runs.
		if (SlashBladeConfig.enableCustomModel) return;
		// Setting the return value at HEAD cancels the original body, so the loc argument is
		// ignored.
		cir.setReturnValue(defaultModel);
	}

}
