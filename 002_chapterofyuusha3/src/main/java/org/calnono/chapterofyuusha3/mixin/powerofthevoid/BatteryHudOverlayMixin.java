/*
 * Stops the power-of-the-void battery HUD overlay from drawing when the client config turns it
 * off. The hook runs first in the overlay's static lambda and reads the flag on every call, so a
 * change to the flag applies on the next call.
 */
package org.calnono.chapterofyuusha3.mixin.powerofthevoid;

import org.calnono.chapterofyuusha3.config.powerofthevoid.PowerOfTheVoidClientConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.yunz21.powerofthevoid.client.BatteryHudOverlay;

@Mixin(BatteryHudOverlay.class)
public class BatteryHudOverlayMixin {
    @Inject(method = "lambda$static$0", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelIfBatteryHudDisabled(CallbackInfo ci) {
        // When the flag is true the hook returns without cancelling, and the original lambda runs
        // unchanged.
        if (PowerOfTheVoidClientConfig.batteryHudOverlayEnabled){
            return;
        }else{
            ci.cancel();
        }
    }
}
