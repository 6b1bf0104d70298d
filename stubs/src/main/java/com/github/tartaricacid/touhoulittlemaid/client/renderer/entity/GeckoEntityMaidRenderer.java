// Stand-in for Touhou Little Maid (client): the maid renderer for Gecko models: the model (one vertex per head bone), then each layer.
package com.github.tartaricacid.touhoulittlemaid.client.renderer.entity;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import java.util.ArrayList;
import java.util.List;

import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.GeoLayerRenderer;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.IGeoEntity;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.IGeoEntityRenderer;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.IGeoRenderer;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoBone;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public class GeckoEntityMaidRenderer<T extends Mob> implements IGeoEntityRenderer<T>, IGeoRenderer<T> {
    private final List<GeoLayerRenderer<T, GeckoEntityMaidRenderer<T>>> layers = new ArrayList<>();
    private final AnimatedGeoModel model = new AnimatedGeoModel(List.of(new AnimatedGeoBone()));

    public GeckoEntityMaidRenderer(EntityRendererProvider.Context context) {
        TouhouLittleMaid.EXTENSIONS.forEach(extension -> extension.addAdditionGeckoMaidLayer(this, context));
    }

    @SuppressWarnings("unchecked")
    public void addLayer(GeoLayerRenderer<? extends Mob, ? extends IGeoEntityRenderer<? extends Mob>> layer) {
        layers.add((GeoLayerRenderer<T, GeckoEntityMaidRenderer<T>>) layer);
    }

    @Override
    public IGeoEntity getGeoEntity(T entity) {
        return () -> model;
    }

    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        RenderType type = RenderType.m_110458_(new ResourceLocation("touhou_little_maid", "textures/entity/maid.png"));
        render(model, entity, partialTick, type, poseStack, buffer, buffer.m_6299_(type), light, 0, 1, 1, 1, 1);
        for (GeoLayerRenderer<T, GeckoEntityMaidRenderer<T>> layer : layers) {
            layer.render(poseStack, buffer, light, entity, 0, 0, partialTick, entity.f_19797_ + partialTick, 0, 0);
        }
    }

    /**
     * Emits one vertex per head bone at its pivot, whereas the Touhou Little Maid Gecko renderer
     * draws the model's bones with their cubes.
     */
    @Override
    public void render(AnimatedGeoModel model, T animatable, float partialTick, RenderType type, PoseStack poseStack, MultiBufferSource bufferSource,
                       VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (AnimatedGeoBone bone : model.headBones()) {
            buffer.m_5954_(bone.pivotX / 16, bone.pivotY / 16, bone.pivotZ / 16, red, green, blue, alpha, 0, 0, packedOverlay, packedLight, 0, 1, 0);
        }
    }
}
