// Stand-in for Forge 47: the in-game HUD; a frame runs each overlay unless RenderGuiOverlayEvent.Pre cancels it.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeGui {
    public static final List<NamedGuiOverlay> OVERLAYS = new ArrayList<>(List.of(VanillaGuiOverlay.PLAYER_HEALTH.type()));
    private final Window window = new Window(427, 240);

    /**
     * Posts no Post event after an overlay and uses a fixed 427 by 240 window, unlike Forge.
     */
    public void m_280421_(GuiGraphics guiGraphics, float partialTick) {
        for (NamedGuiOverlay overlay : OVERLAYS) {
            if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, guiGraphics, partialTick, overlay))) {
                overlay.overlay().render(this, guiGraphics, partialTick, window.width(), window.height());
            }
        }
    }
}
