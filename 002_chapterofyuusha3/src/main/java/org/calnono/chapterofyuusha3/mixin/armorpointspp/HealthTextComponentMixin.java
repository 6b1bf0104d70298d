/*
 * Stops HealthTextComponent from drawing when max health exceeds the configured threshold, the
 * same test under which HealthComponentMixin draws its own health text instead of hearts.
 */
package org.calnono.chapterofyuusha3.mixin.armorpointspp;

import dev.cheos.armorpointspp.core.RenderContext;
import dev.cheos.armorpointspp.core.render.HealthTextComponent;

import org.calnono.chapterofyuusha3.config.armorpointspp.ArmorpointsppConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 修复armorpointspp在开启生命值文本化后，血量大于阈值时血量文本依旧渲染的问题
 */
@Mixin(value = HealthTextComponent.class)
public class HealthTextComponentMixin {
    @Inject(method = "render", at = @At("HEAD"), remap = false, cancellable = true)
    public void render(RenderContext ctx, CallbackInfoReturnable<Boolean> ci) {
        // Setting the result on the cancellable callback returns false at once; at or below the
        // threshold the target's render runs unchanged.
        if (ctx.data.maxHealth() > ArmorpointsppConfig.armorpointsppHealthMaxEnabled) ci.setReturnValue(false);
    }
}
