/*
 * Draws a flat, spinning halo above a maid on a Gecko model when the maid's owner has a halo or
 * broken halo according to ATAHelper. render checks the model and entity types, finds the owner
 * and head bones, and moves the pose onto the head. It then offsets, tilts and turns the pose,
 * picks a texture from the owner's halo state and the maid's cy3$ values, and draws the quad twice
 * with growing scale and fading alpha. Each m_85836_ call is paired with an m_85849_ in a finally
 * block, so the pairing holds even when a draw throws.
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
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid.MaidAbilityHelper;
import org.calnono.chapterofyuusha3.utils.goety_revelation.LayerUtils;

import z1gned.goetyrevelation.util.ATAHelper;

/**
 * 女仆光环渲染层(Gecko版本)
 * @param <T> 渲染实体类型
 * @param <R> 渲染器类型
 */
@OnlyIn(Dist.CLIENT)
public class MaidHaloGeckoLayer<T extends Mob, R extends IGeoEntityRenderer<T> & IGeoRenderer<T>> extends GeoLayerRenderer<T, R> {
    /**
     * 构造函数
     * @param renderer 渲染器
     */
    public MaidHaloGeckoLayer(R renderer) {
        super(renderer);
    }
    
    /**
     * 复制渲染层
     * @param renderer 新渲染器
     * @return 新的渲染层
     */
    public GeoLayerRenderer<T, R> copy(R renderer) {
        // This class adds no fields, so a copy only needs the new renderer.
        return new MaidHaloGeckoLayer<>(renderer);
    }

    /**
     * 执行渲染
     * @param poseStack 姿态栈
     * @param buffer 渲染缓冲区
     * @param packedLight 光照参数
     * @param maid 渲染实体
     * @param limbSwing 肢体摆动
     * @param limbSwingAmount 肢体摆动幅度
     * @param partialTicks 部分刻数
     * @param ageInTicks 刻数
     * @param netHeadYaw 头部偏航角
     * @param headPitch 头部俯仰角
     */
    @Override
    public void render(final PoseStack poseStack, final MultiBufferSource buffer, final int packedLight, final T maid, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch) {
        final IGeoEntity geoEntity = this.getGeoEntity(maid);
        final ILocationModel geoModel = geoEntity.getGeoModel();
        // Only AnimatedGeoModel supplies headBones, so a maid on any other model type gets no
        // halo.
        if (!(geoModel instanceof final AnimatedGeoModel animatedGeoModel)) return;
        // The maid must be an EntityMaid, which supplies the owner, and also a MaidAbilityHelper,
        // which supplies the spin and meteoring values read below. Failing either check skips the
        // layer.
        if (!(maid instanceof final EntityMaid entityMaid) || !(maid instanceof final MaidAbilityHelper helper)) return;

        final LivingEntity owner = entityMaid.m_269323_();
        //我们在这里根据玩家获取不同的光环纹理
        if (owner == null) return;

        //我们要想办法找到女仆的头骨骼
        final List<AnimatedGeoBone> headBone = animatedGeoModel.headBones();
        // With no head bones there is nothing to anchor the halo to, so the method returns before
        // touching the pose stack.
        if (headBone == null) return;

        // Matched by the m_85849_ in the outer finally block, so every transform below is undone
        // once the layer finishes.
        poseStack.m_85836_();
        try {
            //先把坐标系移动到头来绘制光环
            RenderUtils.prepMatrixForLocator(poseStack, headBone);
            {
                //我们希望这个光环不要完全贴住头，所以向上偏移1.0格，并给一个45度倾角
                poseStack.m_252880_(0.0F, 1.0F, 0.0F);
                //我们给他绕x轴旋转45度然后再绕y轴旋转
                poseStack.m_252781_(Axis.f_252529_.m_252977_(45.0F));
                // The angle is maid.f_19797_ plus partialTicks, negated and reduced modulo 360.
                // For example, 400 and 0.5 give -400.5 % 360 = -40.5. Java's % keeps the sign of
                // the dividend, so the angle stays between -360 and 0 and the halo turns steadily
                // from frame to frame.
                poseStack.m_252781_(Axis.f_252436_.m_252977_((maid.f_19797_ + partialTicks) * -1.0F % 360.0F));
                // tex stays null when the owner has neither halo, and then nothing is drawn.
                ResourceLocation tex = null;
                // The broken halo is checked first, so it wins when both apply. It also skips the
                // spin rotation used for the normal halo.
                if (ATAHelper.hasBrokenHalo(owner)) tex = LayerUtils.BROKEN_HALO;
                else if (ATAHelper.hasHalo(owner)) {
                    //我们使用隕落状态替换光环纹理
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(90F * helper.cy3$getSpin()));
                    // The spin step above adds 90 degrees per unit of cy3$getSpin, so a value of 2
                    // turns the halo 180 degrees. A positive cy3$getMeteoring selects HALO_SECOND,
                    // and zero or less keeps HALO.
                    tex = helper.cy3$getMeteoring() > 0 ? LayerUtils.HALO_SECOND : LayerUtils.HALO;
                }
                //主渲染插着一个防止崩溃
                if (tex != null) {
                    // Pass 0 draws at full size with alpha 0.75. Pass 1 draws 1% larger with alpha
                    // 0.15, giving a faint rim. Both arrays are indexed together, so they must
                    // keep the same length.
                    final float[] scales = new float[]{1.0f, 1.01f};
                    final float[] alphas = new float[]{0.75f, 0.15f};
                    for (int i = 0; i < scales.length; i++) {
                        // Each pass gets its own nested pose, so each scale applies to the head
                        // pose and not on top of the previous pass's scale.
                        poseStack.m_85836_();
                        try {
                            final float scale = scales[i];
                            poseStack.m_85841_(scale, scale, scale);
                            // A vertex consumer is requested from the buffer source for every pass
                            // with the same texture render type, and the alpha for this pass is
                            // passed to renderQuad.
                            LayerUtils.renderQuad(poseStack, buffer.m_6299_(RenderType.m_110436_(tex, 1.0f, 1.0f)), packedLight, alphas[i]);
                        } finally {
                            poseStack.m_85849_();
                        }
                    }
                }
            }
        } finally {
            poseStack.m_85849_();
        }
    }
}
