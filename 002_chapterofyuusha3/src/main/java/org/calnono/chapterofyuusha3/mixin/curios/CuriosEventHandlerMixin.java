/*
 * Decides from CuriosConfig.curioRightClickEquipmentEnabled whether Curios' curioRightClick
 * handler runs at all.
 */
package org.calnono.chapterofyuusha3.mixin.curios;

import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.calnono.chapterofyuusha3.config.curios.CuriosConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.theillusivec4.curios.common.event.CuriosEventHandler;

@Mixin(CuriosEventHandler.class)
public class CuriosEventHandlerMixin {
    @Inject(method = "curioRightClick", at = @At("HEAD"), remap = false, cancellable = true)
    public void onCurioRightClick(PlayerInteractEvent.RightClickItem evt, CallbackInfo ci){
        // A false config value returns early and leaves Curios' handler running; a true value
        // cancels curioRightClick before its body runs.
        if (!CuriosConfig.curioRightClickEquipmentEnabled) return;
        ci.cancel();
    }
}
