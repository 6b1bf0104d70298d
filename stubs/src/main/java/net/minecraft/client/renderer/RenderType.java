// Stand-in for Minecraft 1.20.1: how a batch of vertices is drawn (kind and texture); named so a recorded frame can be read.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;

    public RenderType(String name, ResourceLocation texture) {
        this.name = name + "(" + texture + ")";
    }

    public static RenderType m_110436_(ResourceLocation texture, float u, float v) {
        return new RenderType("energy_swirl", texture);
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    @Override
    public String toString() {
        return name;
    }
}
