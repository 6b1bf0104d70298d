// Stand-in for Armor Points++: a sprite sheet for hearts; the current one is vanilla's icons.
package dev.cheos.armorpointspp.core.texture;

import dev.cheos.armorpointspp.core.RenderContext;

public interface ITextureSheet {
    ITextureSheet VANILLA = new ITextureSheet() {
        @Override
        public String texLocation() {
            return "minecraft:textures/gui/icons.png";
        }

        @Override
        public void drawHeartBG(RenderContext ctx, int x, int y, boolean blink) {
            ctx.renderer.blit(ctx.poseStack, x, y, blink ? 25 : 16, 0, 9, 9, 256, 256);
        }

        @Override
        public void drawHeart(RenderContext ctx, int x, int y, int stack, boolean half, boolean blink, boolean hardcore, HeartStyle style) {
            ctx.renderer.blit(ctx.poseStack, x, y, 52 + style.ordinal() * 36 + (half ? 9 : 0) + (blink ? 18 : 0), hardcore ? 45 : 0, 9, 9, 256, 256);
        }

        @Override
        public void drawAbsorbHeart(RenderContext ctx, int x, int y, boolean half, boolean blink, boolean hardcore) {
            ctx.renderer.blit(ctx.poseStack, x, y, 160 + (half ? 9 : 0), hardcore ? 45 : 0, 9, 9, 256, 256);
        }

        @Override
        public void drawOverlay(RenderContext ctx, int x, int y, boolean half, boolean hardcore, OverlaySprite overlay) {
            ctx.renderer.blit(ctx.poseStack, x, y, 178 + overlay.ordinal() * 9, 0, 9, 9, 256, 256);
        }
    };

    static ITextureSheet currentSheet(RenderContext ctx) {
        return VANILLA;
    }

    String texLocation();

    default ITextureSheet bind(RenderContext ctx) {
        ctx.renderer.setupTexture(this);
        return this;
    }

    void drawHeartBG(RenderContext ctx, int x, int y, boolean blink);

    void drawHeart(RenderContext ctx, int x, int y, int stack, boolean half, boolean blink, boolean hardcore, HeartStyle style);

    void drawAbsorbHeart(RenderContext ctx, int x, int y, boolean half, boolean blink, boolean hardcore);

    void drawOverlay(RenderContext ctx, int x, int y, boolean half, boolean hardcore, OverlaySprite overlay);

    enum HeartStyle {
        NORMAL, POISON, WITHER
    }

    enum OverlaySprite {
        FROSTBITE, FROSTBITE_FULL, FROSTBITE_ICON
    }
}
