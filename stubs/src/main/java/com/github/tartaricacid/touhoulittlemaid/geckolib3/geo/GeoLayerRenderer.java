// Stand-in for Touhou Little Maid (its GeckoLib 3 copy): an extra layer of a geo entity renderer.
package com.github.tartaricacid.touhoulittlemaid.geckolib3.geo;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;

public abstract class GeoLayerRenderer<T, R extends IGeoEntityRenderer<T>> {
    private final R renderer;

    public GeoLayerRenderer(R renderer) {
        this.renderer = renderer;
    }

    public R getRenderer() {
        return renderer;
    }

    public IGeoEntity getGeoEntity(T entity) {
        return renderer.getGeoEntity(entity);
    }

    public abstract GeoLayerRenderer<T, R> copy(R renderer);

    public abstract void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount,
                                float partialTick, float ageInTicks, float netHeadYaw, float headPitch);
}
