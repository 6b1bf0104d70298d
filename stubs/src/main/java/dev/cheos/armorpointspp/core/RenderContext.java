// Stand-in for Armor Points++: what a HUD component draws with (config, player data, renderer, position).
package dev.cheos.armorpointspp.core;

import dev.cheos.armorpointspp.core.adapter.IConfig;
import dev.cheos.armorpointspp.core.adapter.IDataProvider;
import dev.cheos.armorpointspp.core.adapter.IMath;
import dev.cheos.armorpointspp.core.adapter.IPoseStack;
import dev.cheos.armorpointspp.core.adapter.IProfiler;
import dev.cheos.armorpointspp.core.adapter.IRenderer;

public class RenderContext {
    public final IConfig config;
    public final IDataProvider data;
    public final IRenderer renderer;
    public final IPoseStack poseStack;
    public final IProfiler profiler;
    public final IMath math = new IMath();
    public final int x;
    public final int y;

    public RenderContext(IConfig config, IDataProvider data, IRenderer renderer, IPoseStack poseStack, IProfiler profiler, int x, int y) {
        this.config = config;
        this.data = data;
        this.renderer = renderer;
        this.poseStack = poseStack;
        this.profiler = profiler;
        this.x = x;
        this.y = y;
    }

    public boolean shouldRender() {
        return !data.isCreative();
    }
}
