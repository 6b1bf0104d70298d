// Stand-in for RevelationFix (client): its glowing render types.
package com.mega.revelationfix.client.renderer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class MegaRenderType {
    public static RenderType getEyesAlphaEnabled(ResourceLocation texture) {
        return new RenderType("eyes_alpha", texture);
    }
}
