// Stand-in for RevelationFix (client): post-processing shaders asked for the next frame; recorded so they can be read.
package com.mega.revelationfix.client.citadel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class PostEffectRegistry {
    public static final List<ResourceLocation> nextTick = new ArrayList<>();

    public static void renderEffectForNextTick(ResourceLocation shader) {
        nextTick.add(shader);
    }
}
