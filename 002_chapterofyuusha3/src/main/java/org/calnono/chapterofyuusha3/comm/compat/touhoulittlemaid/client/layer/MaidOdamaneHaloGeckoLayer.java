/*
 * Draws an extra halo model over a maid on a Gecko model when ATAHelper2 reports the owner has
 * Odamane. render builds the shared render types lazily, runs the entity and owner checks, and
 * moves the pose onto the head bones. renderHaloWithGecko then scales and lifts the pose, applies
 * the model's head and Halo parts, and picks a shaderpack or non-shaderpack path. Both paths set
 * the bone angles from calculateZRotation through applyBoneRotations before drawing. The second
 * phase is chosen when the ratio m_21223_/m_21233_ is under 0.5. Drawing goes to Minecraft's own
 * buffer source, not to the one passed to render.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.GeoLayerRenderer;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.IGeoEntity;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.IGeoEntityRenderer;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.IGeoRenderer;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoBone;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoModel;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.ILocationModel;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.util.RenderUtils;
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

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.OdamaneHaloModel;

/**
 * 女仆御魂恶魔光环渲染层(Gecko版本)
 * @param <T> 渲染实体类型
 * @param <R> 渲染器类型
 */
@OnlyIn(Dist.CLIENT)
public class MaidOdamaneHaloGeckoLayer<T extends Mob, R extends IGeoEntityRenderer<T> & IGeoRenderer<T>> extends GeoLayerRenderer<T, R> {
    /**
     * 御魂皇冠纹理
     */
    public static final ResourceLocation HALO_TEX = new ResourceLocation("revelationfix", "textures/entity/player/halo_the_end.png");

    /**
     * 御魂皇冠渲染类型(II阶段)
     */
    private static RenderType secondVanilla;

    /**
     * 御魂皇冠渲染类型
     */
    private static RenderType vanilla, shader, eyesAlpha;

    /**
     * 御魂皇冠模型
     */
    private final OdamaneHaloModel<LivingEntity> haloModel;

    /**
     * 构造函数
     * @param renderer 渲染器
     */
    public MaidOdamaneHaloGeckoLayer(final R renderer) {
        super(renderer);
        // Each layer instance bakes its own OdamaneHaloModel from OdamaneHaloModel.LAYER_LOCATION,
        // so the model must already be registered when the layer is constructed.
        this.haloModel = new OdamaneHaloModel<>(Minecraft.m_91087_().m_167973_().m_171103_(OdamaneHaloModel.LAYER_LOCATION));
    }

    /**
     * 复制渲染层
     * @param renderer 新渲染器
     * @return 新的渲染层
     */
    public GeoLayerRenderer<T, R> copy(R renderer) {
        // The copy gets a freshly baked halo model. The render types are static, so they are
        // shared and not rebuilt.
        return new MaidOdamaneHaloGeckoLayer<>(renderer);
    }

    /**
     * 执行渲染
     * @param poseStack 姿态栈
     * @param bufferSource 缓冲区源
     * @param packedLight 打包光照
     * @param maid 女仆实体
     * @param limbSwing 肢体摆动
     * @param limbSwingAmount 肢体摆动幅度
     * @param partialTicks 部分刻数
     * @param ageInTicks 刻数
     * @param netHeadYaw 网络头部偏航角
     * @param headPitch 头部俯仰角
     */
    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T maid, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs before any early return so the static render types exist before any draw path uses
        // them.
        initializeRenderTypes();
        
        if (!(maid instanceof EntityMaid entityMaid)) return;
        LivingEntity owner = entityMaid.m_269323_();
        // The halo needs Odamane on the owner. It is also skipped whenever maid.m_20145_() is
        // true.
        if (!ATAHelper2.hasOdamane(owner) || maid.m_20145_()) return;

        // 获取头部骨骼
        IGeoEntity geoEntity = getGeoEntity(maid);
        ILocationModel geoModel = geoEntity.getGeoModel();
        // Models that are not AnimatedGeoModel expose no head bones and are skipped without
        // drawing.
        if (geoModel instanceof AnimatedGeoModel animatedGeoModel){
            List<AnimatedGeoBone> headBone = animatedGeoModel.headBones();
            if (headBone == null) return;

            // Paired with the m_85849_ in finally, so the head transform and everything
            // renderHaloWithGecko adds are undone even if a draw throws.
            poseStack.m_85836_();
            try {
                RenderUtils.prepMatrixForLocator(poseStack, headBone);
                renderHaloWithGecko(poseStack, packedLight, maid);
            } finally {
                poseStack.m_85849_();
            }
        }
    }

    /**
     * 初始化渲染类型
     */
    private void initializeRenderTypes() {
        // The four static fields are rebuilt together if any one is null, so they always hold
        // types for HALO_TEX. After the first call the check only reads fields.
        if (secondVanilla == null || vanilla == null || shader == null || eyesAlpha == null) {
            secondVanilla = GRRenderTypes.getOdamane(HALO_TEX);
            vanilla = RenderType.m_110458_(HALO_TEX);
            shader = RenderType.m_110436_(HALO_TEX, 1f, 1f);
            eyesAlpha = MegaRenderType.getEyesAlphaEnabled(HALO_TEX);
        }
    }

    /**
     * 使用Gecko实体渲染光环
     * @param poseStack 姿态栈
     * @param packedLight 打包光照
     * @param maid 女仆实体
     */
    private void renderHaloWithGecko(PoseStack poseStack, int packedLight, T maid) {
        boolean useShader = SafeClass.usingShaderPack();
        // Second phase means the ratio is below one half. For example, 8 over 20 gives 0.4 and
        // selects it, while 10 over 20 gives exactly 0.5 and does not.
        boolean isSecondPhase = maid.m_21223_() / maid.m_21233_() < 0.5f;

        // 设置模型状态（使用默认值）
        haloModel.m_6973_(maid, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);

        // 设置简单的位置偏移
        float scale = 0.8f;
        // Scaling comes before the translate, so the 1.0 lift is measured in scaled units and
        // moves 0.8 in the head's own space.
        poseStack.m_85841_(scale, scale, scale);
        poseStack.m_252880_(0.0f, 1.0f, 0.0f);

        // 计算旋转
        float zRot = calculateZRotation(maid);

        // 应用骨骼
        haloModel.head.m_104299_(poseStack);
        // The head part's transform is applied before the Halo part's, and both act on the stack
        // passed to the draw path.
        haloModel.Halo.m_104299_(poseStack);

        // 渲染
        if (useShader) {
            // The shaderpack path draws twice, adding an eyesAlpha pass. The other path draws once
            // and may trigger a post effect.
            renderWithShaderGecko(poseStack, packedLight, zRot, isSecondPhase);
        } else {
            renderWithoutShaderGecko(poseStack, packedLight, zRot, isSecondPhase);
        }
    }

    /**
     * 计算Z轴旋转
     * @param maid 女仆实体
     * @return Z轴
     */
    private float calculateZRotation(T maid) {
        // The sum is multiplied by π/180, turning a degree value into radians, so 90 becomes about
        // 1.5708. The Blaze3D.m_83640_() term makes the angle change over time, while the
        // name-length term shifts it by a fixed amount for each name length.
        return (Mth.m_14089_(maid.m_7755_().getString().length()) * 3201123 + (float)Blaze3D.m_83640_() * 90.0F) * ((float)Math.PI / 180F);
    }

    /**
     * 应用骨骼
     * @param zRot Z轴
     */
    private void applyBoneRotations(float zRot) {
        // bone2 and bone3 take +zRot and bone4 and bone5 take -zRot, so the two pairs
        // counter-rotate. This is called before each Halo draw so the draw reads this frame's
        // angles.
        haloModel.bone2.f_104205_ = zRot;
        haloModel.bone3.f_104205_ = zRot;
        haloModel.bone4.f_104205_ = -zRot;
        haloModel.bone5.f_104205_ = -zRot;
        // bone.f_104201_ is set to Mth.m_14089_(zRot) plus 1, so it moves as zRot changes.
        haloModel.bone.f_104201_ = Mth.m_14089_(zRot) + 1;
    }

    /**
     * 不使用着色器渲染(Gecko)
     */
    private void renderWithoutShaderGecko(PoseStack poseStack, int packedLight, float zRot, boolean isSecondPhase) {
        // Second phase uses secondVanilla when enableSpecialHaloEffect is on and shader when it is
        // off. Outside the second phase, vanilla is always used.
        RenderType renderType = isSecondPhase ? (ClientConfig.enableSpecialHaloEffect ? secondVanilla : shader) : vanilla;

        // Without a shaderpack the halo only shifts by -0.5 on z. The shaderpack path also lifts
        // it by 0.3.
        poseStack.m_252880_(0f, -0f, -0.5f);
        applyBoneRotations(zRot);

        // This buffer source comes from Minecraft itself, so batches can be flushed by hand below.
        MultiBufferSource.BufferSource bufferSourceInst = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer vertexConsumer = bufferSourceInst.m_6299_(renderType);
        // The post effect is registered before the halo is drawn, and only when the special effect
        // applies.
        if (isSecondPhase && ClientConfig.enableSpecialHaloEffect){
            PostEffectRegistry.renderEffectForNextTick(ClientProxy.ODAMANE_SHADER);
        }
        haloModel.Halo.m_104301_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_);

        // In the special-effect case the batch is flushed with m_109911_ right after the draw, and
        // m_83947_(false) is then called on m_91385_.
        if (isSecondPhase && ClientConfig.enableSpecialHaloEffect) {
            bufferSourceInst.m_109911_();
            Minecraft.m_91087_().m_91385_().m_83947_(false);
        }
    }

    /**
     * 着色器渲染(Gecko)
     */
    private void renderWithShaderGecko(PoseStack poseStack, int packedLight, float zRot, boolean isSecondPhase) {
        // With a shaderpack the second phase uses shader, and the config flag is not consulted
        // here.
        RenderType renderType = isSecondPhase ? shader : vanilla;

        poseStack.m_252880_(0f, 0.3f, -0.5f);
        applyBoneRotations(zRot);

        MultiBufferSource.BufferSource bufferSourceInst = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer vertexConsumer = bufferSourceInst.m_6299_(renderType);
        haloModel.Halo.m_104301_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_);

        // The first pass is flushed before the eyesAlpha consumer is requested, so the two render
        // types are drawn as separate batches.
        bufferSourceInst.m_109911_();
        VertexConsumer vertexConsumer2 = bufferSourceInst.m_6299_(eyesAlpha);

        // Second phase fixes alpha at 2.0. Otherwise alpha is 1.1 plus the absolute value of
        // Mth.m_14031_(getCommonDegrees / 44.5) divided by 1.5, so it never drops below 1.1.
        float alpha = isSecondPhase ? 2.0f : (1.0F + Mth.m_14154_(Mth.m_14031_(TimeContext.Client.getCommonDegrees() / 44.5f) / 1.5f) + 0.1F);

        // The shader colour is global render state, so it is set just before the second draw and
        // flushed with m_173043_.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha);
        haloModel.Halo.m_104301_(poseStack, vertexConsumer2, packedLight, OverlayTexture.f_118083_);
        bufferSourceInst.m_173043_();
        // Restoring the colour to all ones stops the alpha from carrying over to whatever renders
        // next.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
