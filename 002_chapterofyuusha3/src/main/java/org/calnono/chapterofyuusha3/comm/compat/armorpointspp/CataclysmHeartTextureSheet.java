/*
 * Draws hearts from a sheet where a blinking heart always uses the cell at u 16. A non-blinking
 * heart sits 34 pixels right of baseU, a half heart 9 further, and hardcore hearts one 9-pixel row
 * down. All other drawing is inherited.
 */
package org.calnono.chapterofyuusha3.comm.compat.armorpointspp;

import dev.cheos.armorpointspp.core.RenderContext;

import net.minecraft.resources.ResourceLocation;

public class CataclysmHeartTextureSheet extends CustomHeartTextureSheet {
    private static final int MARGIN = 34;
    private static final int BACKGROUND = 16;

    private final int baseU;

    public CataclysmHeartTextureSheet(ResourceLocation texture, int baseU) {
        super(texture, baseU);
        // A separate copy is kept because the parent's field is private.
        this.baseU = baseU;
    }

    @Override
    public void drawHeart(RenderContext ctx, int x, int y, int stack, boolean half, boolean blink, boolean hardcore, HeartStyle style) {
        int uOffset = this.baseU + (half ? 9 : 0);
        int vOffset = hardcore ? 9 : 0;

        ctx.renderer.blit(ctx.poseStack, x, y, blink ? BACKGROUND : MARGIN + uOffset, vOffset, 9, 9, 256, 256);
    }
}
