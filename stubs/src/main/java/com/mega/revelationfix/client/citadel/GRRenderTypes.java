// Stand-in for RevelationFix (client): its special render types.
package com.mega.revelationfix.client.citadel;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class GRRenderTypes {
    public static RenderType getOdamane(ResourceLocation texture) {
        return new RenderType("odamane", texture);
    }
}
