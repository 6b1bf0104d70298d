// Stand-in for Armor Points++: draws sprites and text for the HUD.
package dev.cheos.armorpointspp.core.adapter;

import dev.cheos.armorpointspp.core.texture.ITextureSheet;

public interface IRenderer {
    void setupTexture(ITextureSheet sheet);

    void blit(IPoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight);

    void text(IPoseStack poseStack, String text, float x, float y, int color, boolean shadow);
}
