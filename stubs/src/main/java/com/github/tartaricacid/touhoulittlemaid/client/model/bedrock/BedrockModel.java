// Stand-in for Touhou Little Maid: the maid's bedrock model; its head turns with the maid's look and it draws one box per part.
package com.github.tartaricacid.touhoulittlemaid.client.model.bedrock;

import com.github.tartaricacid.simplebedrockmodel.client.bedrock.model.BedrockPart;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public class BedrockModel<T extends Entity> extends EntityModel<T> {
    private final BedrockPart head = new BedrockPart();

    public BedrockModel() {
        head.y = 24.0F;
    }

    public BedrockPart getHead() {
        return head;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.yRot = (float) Math.toRadians(netHeadYaw);
        head.xRot = (float) Math.toRadians(headPitch);
    }

    /**
     * Emits a single vertex at the posed head origin and no cubes, whereas the Touhou Little Maid
     * model renders the cubes of each of its parts.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        head.translateAndRotate(poseStack);
        org.joml.Vector4f at = poseStack.m_85850_().m_252922_().transform(new org.joml.Vector4f(0, 0, 0, 1));
        consumer.m_5954_(at.x, at.y, at.z, red, green, blue, alpha, 0, 0, overlay, light, 0, 1, 0);
        poseStack.m_85849_();
    }
}
