/*
 * Redirects the getTexture calls inside two LayerMainBlade render lambdas, the standby-blade one
 * and the main render one. When custom models are disabled, blades drawn through these calls use
 * DefaultResources.resourceDefaultTexture. With custom models enabled, both redirects call through
 * to the blade state's own texture.
 */
package org.calnono.chapterofyuusha3.mixin.slashblade.client;

import java.util.Optional;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.client.renderer.layers.LayerMainBlade;
import mods.flammpfeil.slashblade.init.DefaultResources;

import net.minecraft.resources.ResourceLocation;

import org.calnono.chapterofyuusha3.config.slashblade.SlashBladeConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LayerMainBlade.class)
public class LayerMainBladeMixin {
	@SuppressWarnings("OptionalUsedAsFieldOrParameterType")
	@Redirect(method = "lambda$renderStandbyBlade$3", at = @At(value = "INVOKE", target = "Lmods/flammpfeil/slashblade/capability/slashblade/ISlashBladeState;getTexture()Ljava/util/Optional;"), remap = false)
	private static Optional<ResourceLocation> onGetTexture1(ISlashBladeState instance) {
		if (SlashBladeConfig.enableCustomModel) {
			return instance.getTexture();
		} else {
			// The result is never empty here, unlike what the state's own getTexture may return.
			return Optional.of(DefaultResources.resourceDefaultTexture);
		}
	}

	@SuppressWarnings("OptionalUsedAsFieldOrParameterType")
	@Redirect(method = "lambda$render$4", at = @At(value = "INVOKE", target = "Lmods/flammpfeil/slashblade/capability/slashblade/ISlashBladeState;getTexture()Ljava/util/Optional;"), remap = false)
	private Optional<ResourceLocation> onGetTexture2(ISlashBladeState instance) {
		if (SlashBladeConfig.enableCustomModel) {
			return instance.getTexture();
		} else {
			// Same default texture as the standby path, so standby and rendered blades look alike.
			return Optional.of(DefaultResources.resourceDefaultTexture);
		}
	}
}
