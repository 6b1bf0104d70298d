/*
 * Draws a spinning halo above a maid whose owner passes ATAHelper2.hasOdamane, unless the maid is
 * invisible. The constructor bakes the halo model once. On first render, four render types are
 * built from one texture and shared by every instance. renderHalo scales the pose and anchors it
 * to the model's head and Halo parts, then picks one of two drawing paths depending on whether a
 * shader pack is active. Below half health, each path switches to its second-phase render type.
 * Bone angles are written onto the model just before each draw.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer;

import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.BedrockModel;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mega.endinglib.util.time.TimeContext;
import com.mega.revelationfix.client.citadel.GRRenderTypes;
import com.mega.revelationfix.client.citadel.PostEffectRegistry;
import com.mega.revelationfix.client.renderer.MegaRenderType;
import com.mega.revelationfix.common.compat.SafeClass;
import com.mega.revelationfix.common.config.ClientConfig;
import com.mega.revelationfix.proxy.ClientProxy;
import com.mega.revelationfix.util.entity.ATAHelper2;
import com.mojang.blaze3d.Blaze3D;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.OdamaneHaloModel;
import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class MaidOdamaneHaloLayer extends RenderLayer<Mob, BedrockModel<Mob>> {
    public static final ResourceLocation HALO_TEX = new ResourceLocation("revelationfix", "textures/entity/player/halo_the_end.png");
    /**
     * Static and lazily built, so all layer instances share one set; if any of the four is still
     * null, all four are rebuilt together.
     */
    static RenderType secondVanilla;
    static RenderType vanilla;
    static RenderType shader;
    static RenderType eyesAlpha;
    private final OdamaneHaloModel<LivingEntity> model;

    public MaidOdamaneHaloLayer(RenderLayerParent<Mob, BedrockModel<Mob>> entityRendererIn) {
        super(entityRendererIn);
        // Baked once from the client's entity model set at construction, so every render reuses
        // the same model parts.
        model = new OdamaneHaloModel<>(Minecraft.m_91087_().m_167973_().m_171103_(OdamaneHaloModel.LAYER_LOCATION));
    }

    /**
     * Only EntityMaid instances that have an owner get a halo; other mobs and ownerless maids
     * return early.
     */
    public void m_6494_(@NotNull PoseStack matrixStack, @NotNull MultiBufferSource buffer, int packedLightIn, @NotNull Mob maid, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (model == null) {
            return;
        }

        if (maid instanceof EntityMaid entityMaid) {
            LivingEntity owner = entityMaid.m_269323_();

            if (owner == null) {
                return;
            }

            if (secondVanilla == null || vanilla == null || shader == null || eyesAlpha == null) {
                secondVanilla = GRRenderTypes.getOdamane(HALO_TEX);
                vanilla = RenderType.m_110458_(HALO_TEX);
                shader = RenderType.m_110436_(HALO_TEX, 1, 1);
                eyesAlpha = MegaRenderType.getEyesAlphaEnabled(HALO_TEX);
            }

            // Runs before renderHalo so the head and Halo parts hold this frame's pose when their
            // transforms are applied.
            model.m_6973_(maid, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

            // With a shader pack active, the halo uses renderWithShader, which draws a second
            // glowing pass; otherwise renderWithoutShader may queue a post effect instead.
            if (!SafeClass.usingShaderPack()) {
                if (ATAHelper2.hasOdamane(owner) && !maid.m_20145_()) {
                    renderHalo(matrixStack, maid, false);
                }
            } else {
                if (ATAHelper2.hasOdamane(owner) && !maid.m_20145_()) {
                    renderHalo(matrixStack, maid, true);
                }
            }
        }
    }

    private void renderHalo(PoseStack matrixStack, Mob maid, boolean customShader) {
        // Degrees converted to radians: a fixed per-maid phase from the cosine of the name's
        // length times a large factor, plus 90 degrees per second of Blaze3D time. At 2.0 seconds,
        // for example, the time term is 180 degrees, or about 3.14 radians before the phase is
        // added.
        final float rotateValue = (Mth.m_14089_(maid.m_7755_().getString().length()) * 3201123 + (float) Blaze3D.m_83640_() * 90) * 0.017453292F;
        // Packed light with block and sky both at 15, so the halo stays fully lit regardless of
        // where the maid stands.
        final int light = 0x00FF00F0;

        // The matching pop is in the finally block, so an exception while drawing still leaves the
        // pose stack balanced.
        matrixStack.m_85836_();
        try {
            float scale = 0.6F;
            matrixStack.m_85841_(scale, scale, scale);
            matrixStack.m_252880_(0.0F, 1.0F, 0.0F);

            // Head transform first, then Halo, so the halo follows the head's position and
            // rotation.
            model.head.m_104299_(matrixStack);
            model.Halo.m_104299_(matrixStack);

            // Health over max health: 9 of 20 gives 0.45 and enters the second phase, while 10 of
            // 20 gives exactly 0.5 and does not.
            boolean secondPhase = maid.m_21223_() / maid.m_21233_() < 0.5F;

            if (customShader) {
                renderWithShader(matrixStack, light, rotateValue, secondPhase);
            } else {
                renderWithoutShader(matrixStack, light, rotateValue, secondPhase);
            }
        } finally {
            matrixStack.m_85849_();
        }
    }

    private void renderWithoutShader(PoseStack matrixStack, int light, float rotateValue, boolean secondPhase) {
        RenderType renderType = secondPhase ? (ClientConfig.enableSpecialHaloEffect ? secondVanilla : shader) : vanilla;

        matrixStack.m_252880_(0, -0, -0.5F);
        applyBoneRotations(rotateValue);

        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer vb = bufferSource.m_6299_(renderType);

        // The post effect is queued only in the same case that selected secondVanilla, tying the
        // screen effect to the special second-phase halo.
        if (secondPhase && ClientConfig.enableSpecialHaloEffect) {
            PostEffectRegistry.renderEffectForNextTick(ClientProxy.ODAMANE_SHADER);
        }

        model.Halo.m_104301_(matrixStack, vb, light, OverlayTexture.f_118083_);

        // Flushes the buffered halo right away, then rebinds the main render target for writing;
        // the false argument leaves the viewport as it is.
        if (secondPhase && ClientConfig.enableSpecialHaloEffect) {
            bufferSource.m_109911_();
            Minecraft.m_91087_().m_91385_().m_83947_(false);
        }
    }

    private void renderWithShader(PoseStack matrixStack, int light, float rotateValue, boolean secondPhase) {
        RenderType renderType = secondPhase ? shader : vanilla;

        // Raised 0.3 higher than in the path without a shader pack.
        matrixStack.m_252880_(0, 0.3F, -0.5F);
        applyBoneRotations(rotateValue);

        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer vb = bufferSource.m_6299_(renderType);
        model.Halo.m_104301_(matrixStack, vb, light, OverlayTexture.f_118083_);
        // The first batch is drawn here because setShaderColor below is global state read at draw
        // time and must not tint this pass.
        bufferSource.m_109911_();

        VertexConsumer vb2 = bufferSource.m_6299_(eyesAlpha);
        // Operator precedence makes the second phase a flat 2; otherwise the value is 1.1 plus the
        // absolute value of a sine divided by 1.5, so it pulses between 1.1 and about 1.77.
        float lightValue = secondPhase ? 2F : 1.0F + Mth.m_14154_(Mth.m_14031_(TimeContext.Client.getCommonDegrees() / (10 + 34.5F)) / 1.5F) + 0.1F;
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, lightValue);

        model.Halo.m_104301_(matrixStack, vb2, light, OverlayTexture.f_118083_);
        bufferSource.m_173043_();
        // Restores the white, opaque shader color after the glow batch is drawn, so later
        // rendering is not tinted by lightValue.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Writes onto the shared model parts, which setupAnim does not reset here. bone2 and bone3
     * spin one way, and bone4 and bone5 spin the opposite way.
     */
    private void applyBoneRotations(float rotateValue) {
        model.bone2.f_104205_ = rotateValue;
        model.bone3.f_104205_ = rotateValue;
        model.bone4.f_104205_ = -rotateValue;
        model.bone5.f_104205_ = -rotateValue;
        // cos plus 1 moves bone's y offset between 0 and 2, so it bobs in step with the spin.
        model.bone.f_104201_ = Mth.m_14089_(rotateValue) + 1;
    }
}
