/*
 * Overlays a scrolling energy-swirl aura on a GeckoLib-rendered maid while the maid reports a
 * positive invulnerability tick count and is not dead or dying. The texture offsets come from the
 * tick count plus partial ticks, so the pattern drifts smoothly between ticks. The whole animated
 * model is then drawn again through GeckoEntityMaidRenderer using that render type and a tint.
 * Renderers of any other type get no aura.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer;

import com.Polarice3.Goety.Goety;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.GeckoEntityMaidRenderer;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.GeoLayerRenderer;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.IGeoEntity;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.IGeoEntityRenderer;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid.MaidAbilityHelper;

@OnlyIn(Dist.CLIENT)
public class MaidPhantomServantEyesGeckoLayer<T extends Mob, R extends IGeoEntityRenderer<T>> extends GeoLayerRenderer<T, R> {
    private static final ResourceLocation ARMOR = Goety.location("textures/entity/cultist/apostle_aura.png");

    public MaidPhantomServantEyesGeckoLayer(R r) {
        super(r);
    }

    /**
     * Builds a fresh layer bound to the given renderer, so no state is carried across from this
     * instance.
     */
    public GeoLayerRenderer<T, R> copy(R r) {
        return new MaidPhantomServantEyesGeckoLayer<>(r);
    }

    public void render(PoseStack poseStackIn, MultiBufferSource bufferSourceIn, int packedLightIn, T maid, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The MaidAbilityHelper check guards the cast to cy3$getInvulTick; a maid that is dead or
        // dying gets no aura even if ticks remain.
        if (maid instanceof MaidAbilityHelper helper && helper.cy3$getInvulTick() > 0 && !maid.m_21224_()) {
            float ticks = maid.f_19797_ + partialTicks;
            // Java's remainder keeps the sign. At 100 ticks, xOffset gives 3 times cos(2), about
            // -1.248, and the remainder is about -0.248; the v offset is 1.0, which wraps to 0.
            float uOffset = this.xOffset(ticks) % 1.0F;
            float vOffset = ticks * 0.01F % 1.0F;
            RenderType auraType = RenderType.m_110436_(ARMOR, uOffset, vOffset);
            R r = this.getRenderer();
            IGeoEntity geoEntity = this.getGeoEntity(maid);
            AnimatedGeoModel animatedGeoModel = (AnimatedGeoModel) geoEntity.getGeoModel();
            // The second draw needs GeckoEntityMaidRenderer's render overload, so other renderer
            // types skip the aura entirely.
            if (r instanceof GeckoEntityMaidRenderer geckoEntityMaidRenderer) {
                poseStackIn.m_85836_();

                poseStackIn.m_85841_(1, 1, 1);
                poseStackIn.m_252880_(0, 0, 0);

                // The last four arguments are red, green, blue and alpha. Green at 0.3 tints the
                // aura magenta while it stays fully opaque.
                geckoEntityMaidRenderer.render(animatedGeoModel, maid, partialTicks, auraType, poseStackIn, bufferSourceIn
                        , bufferSourceIn.m_6299_(auraType), packedLightIn, OverlayTexture.f_118083_
                        , 1F, 0.3F, 1F, 1F);
                poseStackIn.m_85849_();
            }
        }
    }

    /**
     * Swings between -3 and 3 and completes one cycle every 2π/0.02, about 314 ticks, so the
     * horizontal scroll reverses direction instead of drifting forever.
     */
    protected float xOffset(float ticks) {
        return (float) Math.cos(ticks * 0.02F) * 3.0F;
    }
}
