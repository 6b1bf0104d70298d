// Stand-in for SlashBlade: Resharped: a loaded blade model; drawing it emits its faces into a buffer of the given texture.
package mods.flammpfeil.slashblade.client.renderer.model.obj;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public record WavefrontObject(ResourceLocation location) {
    public void render(MultiBufferSource buffer, ResourceLocation texture, int light) {
        VertexConsumer consumer = buffer.m_6299_(new RenderType("blade " + location, texture));
        consumer.m_5954_(0, 0, 0, 1, 1, 1, 1, 0, 0, OverlayTexture.f_118083_, light, 0, 1, 0);
    }
}
