/*
 * Cancels Goety's setHearts client handler at its head, so none of its body runs for any
 * RenderGuiOverlayEvent.Pre it receives, leaving that overlay event to other handlers.
 */
package org.calnono.chapterofyuusha3.mixin.goety;

import com.Polarice3.Goety.client.events.ClientEvents;

import net.minecraftforge.client.event.RenderGuiOverlayEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClientEvents.class)
public class ClientEventsMixin {
    @Inject(method = "setHearts", at = @At("HEAD"), remap = false, cancellable = true)
    private static void setHearts(RenderGuiOverlayEvent.Pre pEvent, CallbackInfo ci) {
        ci.cancel();
    }
}
