/*
 * Draws the same spinning halo as the Gecko layer for maids drawn with a BedrockModel, anchoring
 * it on the model's head part instead of Gecko head bones. It returns early when there is no head
 * part, when the entity is not both an EntityMaid and a MaidAbilityHelper, or when there is no
 * owner. After moving onto the head, it offsets down by 0.2, tilts by -45 degrees and turns with
 * the entity's age. It then chooses the broken, normal or second halo texture and draws two quad
 * passes.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer;

import com.github.tartaricacid.simplebedrockmodel.client.bedrock.model.BedrockPart;
import com.github.tartaricacid.touhoulittlemaid.client.model.bedrock.BedrockModel;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid.MaidAbilityHelper;
import org.calnono.chapterofyuusha3.utils.goety_revelation.LayerUtils;
import org.jetbrains.annotations.NotNull;

import z1gned.goetyrevelation.util.ATAHelper;

/**
 * 女仆光环渲染层
 */
@OnlyIn(Dist.CLIENT)
public class MaidHaloLayer extends RenderLayer<Mob, BedrockModel<Mob>> {
    /**
     * 构造函数
     * @param renderer 渲染器
     */
    public MaidHaloLayer(final RenderLayerParent<Mob, BedrockModel<Mob>> renderer) {
        super(renderer);
    }
    
    /**
     * 执行渲染
     * @param poseStack 姿态栈
     * @param bufferSource 渲染缓冲区
     * @param packedLight 光照参数
     * @param livingEntity 渲染实体
     * @param limbSwing 肢体摆动
     * @param limbSwingAmount 肢体摆动幅度
     * @param partialTicks 部分刻数
     * @param ageInTicks 刻数
     * @param netHeadYaw 头部偏航角
     * @param headPitch 头部俯仰角
     */
    @Override
    public void m_6494_(@NotNull final PoseStack poseStack, @NotNull final MultiBufferSource bufferSource, final int packedLight, @NotNull final Mob livingEntity, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch) {
        // The head part comes from the parent model, so a model without one gets no halo.
        final BedrockPart head = this.m_117386_().getHead();
        if (head == null) return;
        // Both casts are needed: EntityMaid supplies the owner, and MaidAbilityHelper supplies
        // cy3$getSpin and cy3$getMeteoring for the texture choice.
        if (!(livingEntity instanceof final EntityMaid entityMaid) || !(livingEntity instanceof final MaidAbilityHelper helper)) return;

        final LivingEntity owner = entityMaid.m_269323_();
        // The texture depends on the owner's halo state, so an ownerless maid is skipped.
        if (owner == null) return;

        // Paired with the m_85849_ in the outer finally block, so the head transform and the
        // offsets are removed even if drawing fails.
        poseStack.m_85836_();
        try {
            //先把坐标系移动到头来绘制光环
            head.translateAndRotate(poseStack);
            {
                //我们希望这个光环不要完全贴住头，所以偏移0.2格，并给一个45度倾角
                poseStack.m_85837_(0, -0.2, 0);
                //我们给他绕x轴旋转-45度然后再绕y轴旋转
                poseStack.m_252781_(Axis.f_252529_.m_252977_(-45.0F));
                // For example, livingEntity.f_19797_ of 10 and partialTicks of 0.25 give -10.25 %
                // 360 = -10.25 degrees. The sign is kept, so the angle grows more negative until
                // it wraps at -360.
                poseStack.m_252781_(Axis.f_252436_.m_252977_((livingEntity.f_19797_ + partialTicks) * -1.0F % 360.0F));
                ResourceLocation tex = null;
                // A broken halo takes priority and is drawn without the spin rotation. With
                // neither halo, tex stays null and the draw block is skipped.
                if (ATAHelper.hasBrokenHalo(owner)) tex = LayerUtils.BROKEN_HALO;
                else if (ATAHelper.hasHalo(owner)) {
                    //我们使用隕落状态替换光环纹理
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(90F * helper.cy3$getSpin()));
                    // cy3$getSpin rotates in quarter turns, for example 1 gives 90 degrees. A
                    // cy3$getMeteoring above zero selects HALO_SECOND.
                    tex = helper.cy3$getMeteoring() > 0 ? LayerUtils.HALO_SECOND : LayerUtils.HALO;
                }
                //主渲染插着一个防止崩溃
                if (tex != null) {
                    // The two passes are a solid quad at alpha 0.75 and a 1.01-scaled copy at
                    // alpha 0.15. The loop runs over scales.length and reads alphas at the same
                    // index.
                    final float[] scales = new float[]{1.0f, 1.01f};
                    final float[] alphas = new float[]{0.75f, 0.15f};
                    for (int i = 0; i < scales.length; i++) {
                        // Scaling inside a nested pose keeps the second pass at 1.01 of the head
                        // pose, not 1.01 of the first pass.
                        poseStack.m_85836_();
                        try {
                            final float scale = scales[i];
                            poseStack.m_85841_(scale, scale, scale);
                            // The texture's render type is requested anew for each pass, and the
                            // pass alpha is passed to renderQuad.
                            LayerUtils.renderQuad(poseStack, bufferSource.m_6299_(RenderType.m_110436_(tex, 1.0f, 1.0f)), packedLight, alphas[i]);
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
