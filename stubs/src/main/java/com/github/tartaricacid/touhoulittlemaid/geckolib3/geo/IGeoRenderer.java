// Stand-in for Touhou Little Maid (its GeckoLib 3 copy): draws a geo model with a render type and colour.
package com.github.tartaricacid.touhoulittlemaid.geckolib3.geo;

import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public interface IGeoRenderer<T> {
    void render(AnimatedGeoModel model, T animatable, float partialTick, RenderType type, PoseStack poseStack, MultiBufferSource bufferSource,
                VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
