// Stand-in for Armor Points++: one part of the HUD.
package dev.cheos.armorpointspp.core;

public interface IRenderComponent {
    boolean render(RenderContext ctx);

    default boolean popReturn(RenderContext ctx, boolean result) {
        ctx.profiler.pop();
        return result;
    }
}
