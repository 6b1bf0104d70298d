/*
 * Counterpart of the GeckoLib aura layer for Bedrock-model maids. It uses the same invulnerability
 * and not-dying condition and the same drifting swirl offsets. It draws the parent model a second
 * time in that render type with a magenta tint, pushing and popping the pose around the draw.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer;

import com.Polarice3.Goety.Goety;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.BedrockModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid.MaidAbilityHelper;
import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class MaidPhantomServantEyesLayer extends RenderLayer<Mob, BedrockModel<Mob>> {
    private static final ResourceLocation ARMOR = Goety.location("textures/entity/cultist/apostle_aura.png");

    public MaidPhantomServantEyesLayer(RenderLayerParent<Mob, BedrockModel<Mob>> parent) {
        super(parent);
    }

    public void m_6494_(@NotNull PoseStack matrixStack, @NotNull MultiBufferSource buf
            , int packedLight, @NotNull Mob maid
            , float limbSwing, float limbSwingAmount, float partialTicks
            , float ageInTicks, float netHeadYaw, float headPitch) {
        // Same gate as the GeckoLib layer: only maids implementing MaidAbilityHelper with
        // invulnerability ticks left and not dead or dying.
        if (maid instanceof MaidAbilityHelper helper && helper.cy3$getInvulTick() > 0 && !maid.m_21224_()) {
            float ticks = maid.f_19797_ + partialTicks;
            float uOffset = this.xOffset(ticks) % 1.0F;
            float vOffset = ticks * 0.01F % 1.0F;
            // A new render type is requested each frame because the offsets change with the tick
            // count.
            RenderType renderType = RenderType.m_110436_(ARMOR, uOffset, vOffset);
            VertexConsumer vb = buf.m_6299_(renderType);
            matrixStack.m_85836_();
            // Widened by 10% on x and z, then shifted up 0.5 and back 0.225 in model space, so the
            // second copy does not coincide with the base model.
            matrixStack.m_85841_(1.1F, 1F, 1.1F);
            matrixStack.m_85837_(0d, 0.5d, -0.225d);
            // Packed light 15728640 sets sky light to 15 and block light to 0, so brightness does
            // not follow the packedLight passed in.
            this.m_117386_().m_7695_(matrixStack, vb, 15728640, OverlayTexture.f_118083_
                    , 1F, 0.3F, 1F, 1F);
            matrixStack.m_85849_();
        }
    }

    /**
     * Same curve as the GeckoLib layer, so both aura styles scroll in step for the same tick
     * count.
     */
    protected float xOffset(float ticks) {
        return (float) Math.cos(ticks * 0.02F) * 3.0F;
    }
}
