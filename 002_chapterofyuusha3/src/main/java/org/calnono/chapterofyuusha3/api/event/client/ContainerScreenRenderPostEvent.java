/*
 * Container screen render event with its own type, so listeners can subscribe to it apart from
 * other Render events; it passes screen, graphics and mouse position to the Forge base.
 */
package org.calnono.chapterofyuusha3.api.event.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.client.event.ContainerScreenEvent;

import org.jetbrains.annotations.ApiStatus;

public class ContainerScreenRenderPostEvent extends ContainerScreenEvent.Render {

    /**
     * Marked internal: meant to be built by the code that posts it, not by listeners.
     */
    @ApiStatus.Internal
    public ContainerScreenRenderPostEvent(AbstractContainerScreen<?> guiContainer, GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super(guiContainer, guiGraphics, mouseX, mouseY);
    }

}
