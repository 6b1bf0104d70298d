/*
 * Adapts one custom heart texture to the Armor Points++ texture sheet interface. Only heart
 * backgrounds and hearts are drawn; the overlay, absorption, armor, toughness and magic shield
 * methods draw nothing. Each draw copies a 9×9 cell from a 256×256 sheet, and the blink, half and
 * hardcore flags choose which cell.
 */
package org.calnono.chapterofyuusha3.comm.compat.armorpointspp;

import dev.cheos.armorpointspp.core.RenderContext;
import dev.cheos.armorpointspp.core.texture.ITextureSheet;

import net.minecraft.resources.ResourceLocation;

public class CustomHeartTextureSheet implements ITextureSheet {
    private final ResourceLocation texture;
    private final int heartOffsetX;

    public CustomHeartTextureSheet(ResourceLocation texture, int heartOffsetX) {
        this.texture = texture;
        this.heartOffsetX = heartOffsetX;
    }

    public String texLocation() {
        return this.texture.toString();
    }

    @Override
    public ITextureSheet bind(RenderContext ctx) {
        ctx.renderer.setupTexture(this);
        return this;
    }

    @Override
    public void drawHeartBG(RenderContext ctx, int x, int y, boolean blink) {
        // The background cell is at u 16, or u 25 when blinking, and moves to v 9 in hardcore.
        // Here the hardcore flag is read from the context's data instead of a parameter.
        int bgU = blink ? 25 : 16;
        int bgV = ctx.data.isHardcore() ? 9 : 0;
        ctx.renderer.blit(ctx.poseStack, x, y, bgU, bgV, 9, 9, 256, 256);
    }

    @Override
    public void drawHeart(RenderContext ctx, int x, int y, int stack, boolean half, boolean blink, boolean hardcore, HeartStyle style) {
        // Rows are 9 pixels apart: normal 0, hardcore 9, blinking 18, hardcore blinking 27. For
        // example, an offset of 52 with a half, hardcore, blinking heart picks u 61, v 27.
        int v = hardcore ? 9 : 0;
        if (blink) v += 18;

        int u = this.heartOffsetX + (half ? 9 : 0);

        ctx.renderer.blit(ctx.poseStack, x, y, u, v, 9, 9, 256, 256);
    }

    @Override
    public void drawOverlay(RenderContext ctx, int x, int y, boolean half, boolean hardcore, OverlaySprite overlay) {}
    public void drawAbsorb(RenderContext ctx, int x, int y, int stack, boolean half) {}
    public void drawArmor(RenderContext ctx, int x, int y, int stack, boolean half) {}
    @Override
    public void drawAbsorbHeart(RenderContext ctx, int x, int y, boolean half, boolean blink, boolean hardcore) {}
    public void drawToughness(RenderContext ctx, int x, int y, int stack, boolean half, boolean blink, boolean hardcore) {}
    public void drawMagicShield(RenderContext ctx, int x, int y, int stack) {}
}
