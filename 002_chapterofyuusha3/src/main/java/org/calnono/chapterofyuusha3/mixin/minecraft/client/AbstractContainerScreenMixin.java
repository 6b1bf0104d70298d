/*
 * Posts a ContainerScreenRenderPostEvent on the Forge event bus each time an
 * AbstractContainerScreen's render returns, after the screen's own drawing, and hands listeners
 * the screen, its GuiGraphics and the mouse position.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.common.MinecraftForge;

import org.calnono.chapterofyuusha3.api.event.client.ContainerScreenRenderPostEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public class AbstractContainerScreenMixin {
    @Inject(method = "render", at = @At("RETURN"))
    private void onRender(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // The double cast through Object lets the mixin pass itself on as the target screen;
        // partialTick is not forwarded.
        MinecraftForge.EVENT_BUS.post(new ContainerScreenRenderPostEvent((AbstractContainerScreen) (Object) this, guiGraphics, mouseX, mouseY));
    }
}
