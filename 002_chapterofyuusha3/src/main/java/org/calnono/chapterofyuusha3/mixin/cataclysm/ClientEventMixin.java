/*
 * Cancels Cataclysm's CustomHealth client event handler at its first instruction on every call, so
 * none of its body ever runs.
 */
package org.calnono.chapterofyuusha3.mixin.cataclysm;

import com.github.L_Ender.cataclysm.client.event.ClientEvent;

import net.minecraftforge.client.event.RenderGuiOverlayEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClientEvent.class)
public class ClientEventMixin {

    @Inject(
            method = "CustomHealth",
            at = @At(value = "HEAD"),
            remap = false,
            cancellable = true
    )
    public void CustomHealth(RenderGuiOverlayEvent.Pre event, int back, CallbackInfo ci) {
        // No config flag guards this, so the handler's body runs again only if a condition is
        // added here.
        ci.cancel();
    }
}
