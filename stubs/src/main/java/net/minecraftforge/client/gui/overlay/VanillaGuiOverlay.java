// Stand-in for Forge 47: the vanilla HUD overlays (the health row draws vanilla hearts).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    PLAYER_HEALTH("player_health", (gui, graphics, partialTick, width, height) -> graphics.m_280163_(
            new ResourceLocation("textures/gui/icons.png"), width / 2 - 91, height - 39, 52, 0, 9, 9, 256, 256));

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id, IGuiOverlay overlay) {
        this.type = new NamedGuiOverlay(new ResourceLocation(id), overlay);
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
