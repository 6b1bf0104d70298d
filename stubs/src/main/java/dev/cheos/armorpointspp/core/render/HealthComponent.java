// Stand-in for Armor Points++: the row of hearts, drawn from the current sheet.
package dev.cheos.armorpointspp.core.render;

import java.util.Random;

import dev.cheos.armorpointspp.core.IRenderComponent;
import dev.cheos.armorpointspp.core.RenderContext;
import dev.cheos.armorpointspp.core.texture.ITextureSheet;

/**
 * Draws only backgrounds and plain hearts, at most ten, with none of the blinking or effect styles
 * of Armor Points++; the timing fields are never read.
 */
public class HealthComponent implements IRenderComponent {
    private int lastGuiTicks;
    private long healthBlinkTime;
    private int lastHealth;
    private long lastHealthTime;
    private int displayHealth;
    private final Random random = new Random();
    private int[] lastHeartY = new int[10];

    @Override
    public boolean render(RenderContext ctx) {
        ctx.profiler.push("health");
        ITextureSheet tex = ITextureSheet.currentSheet(ctx).bind(ctx);
        int health = ctx.math.ceil(ctx.data.health());
        for (int i = 0; i < Math.min(10, ctx.math.ceil(ctx.data.maxHealth() / 2)); i++) {
            tex.drawHeartBG(ctx, ctx.x + i * 8, ctx.y, false);
            if (i * 2 + 1 <= health) {
                tex.drawHeart(ctx, ctx.x + i * 8, ctx.y, 0, i * 2 + 1 == health, false, ctx.data.isHardcore(), ITextureSheet.HeartStyle.NORMAL);
            }
        }
        return popReturn(ctx, true);
    }
}
