/*
 * Client-only holder for three halo texture locations in the goety_revelation namespace, plus a
 * helper that writes one textured quad into a vertex consumer.
 */
package org.calnono.chapterofyuusha3.utils.goety_revelation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/**
 * Goety Revelation 光环纹理与绘制工具
 */
@OnlyIn(Dist.CLIENT)
public class LayerUtils {
    public static final ResourceLocation HALO = new ResourceLocation("goety_revelation", "textures/entity/player/halo.png");
    public static final ResourceLocation HALO_SECOND = new ResourceLocation("goety_revelation", "textures/entity/player/halo_second.png");
    public static final ResourceLocation BROKEN_HALO = new ResourceLocation("goety_revelation", "textures/entity/player/broken_halo.png");

    /**
     * 在当前姿态的 XZ 平面上绘制一个以原点为中心、边长为 1 的贴图方片
     */
    public static void renderQuad(PoseStack poseStack, VertexConsumer consumer, int packedLight, float alpha) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        // Each row is x, z, u, v. The order (-,-), (-,+), (+,+), (+,-) walks the square's edge so
        // the four vertices form a single quad, and the UVs span the full texture from 0 to 1.
        float[][] corners = {{-0.5F, -0.5F, 0F, 0F}, {-0.5F, 0.5F, 0F, 1F}, {0.5F, 0.5F, 1F, 1F}, {0.5F, -0.5F, 1F, 0F}};
        for (float[] c : corners) {
            Vector4f at = pose.transform(new Vector4f(c[0], 0F, c[1], 1F));
            // Vertex colour is white with the given alpha, the overlay is the fixed OverlayTexture
            // constant, and the normal (0, 1, 0) points along +Y, matching the flat XZ plane.
            consumer.m_5954_(at.x, at.y, at.z, 1F, 1F, 1F, alpha, c[2], c[3], OverlayTexture.f_118083_, packedLight, 0F, 1F, 0F);
        }
    }
}
