// Stand-in for Armor Points++: the health number drawn beside the hearts.
package dev.cheos.armorpointspp.core.render;

import dev.cheos.armorpointspp.core.IRenderComponent;
import dev.cheos.armorpointspp.core.RenderContext;
import dev.cheos.armorpointspp.core.RenderableText;
import dev.cheos.armorpointspp.core.adapter.IConfig;

public class HealthTextComponent implements IRenderComponent {
    @Override
    public boolean render(RenderContext ctx) {
        if (!ctx.config.bool(IConfig.BooleanOption.HEALTH_TEXT_ENABLE)) {
            return false;
        }
        new RenderableText(ctx.math.ceil(ctx.data.health())).withColor(ctx.config.hex(IConfig.HexOption.TEXT_COLOR_HEART))
                .withAlignment(RenderableText.Alignment.RIGHT).render(ctx.poseStack, ctx.renderer, ctx.x - 2, ctx.y);
        return true;
    }
}
