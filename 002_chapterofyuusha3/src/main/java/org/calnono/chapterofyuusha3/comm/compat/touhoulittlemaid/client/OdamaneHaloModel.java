/*
 * Client-side entity model for a halo. A head part carries a Halo part placed at -10 on Y. The
 * Halo holds a centre cube named bone and four thin parts, bone2 to bone5, that differ only in
 * their angle. The class listens on the mod bus to register createBodyLayer under LAYER_LOCATION,
 * and the baked root part is then passed to the constructor. Only head is posed from the entity's
 * yaw and pitch, and every other part follows it because it is a descendant.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.utils.ResourceLocationUtils;

/**
 * 御魂皇冠（终末光环）模型：头部之下挂光环，光环下挂中心骨骼与四片旋转的冠刃
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = ChapterOfYuusha3Core.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class OdamaneHaloModel<T extends LivingEntity> extends EntityModel<T> {
    /**
     * Layer key: the odamane_halo location with layer name "main". A renderer must bake this same
     * key to get this model's parts.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocationUtils.getResourceLocation("odamane_halo"), "main");
    public final ModelPart head;
    public final ModelPart Halo;
    public final ModelPart bone;
    public final ModelPart bone2;
    public final ModelPart bone3;
    public final ModelPart bone4;
    public final ModelPart bone5;

    /**
     * The names looked up here must match those created in createBodyLayer: "head", "Halo", "bone"
     * and "bone2" to "bone5". A mismatch breaks construction.
     */
    public OdamaneHaloModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.Halo = head.m_171324_("Halo");
        this.bone = Halo.m_171324_("bone");
        this.bone2 = Halo.m_171324_("bone2");
        this.bone3 = Halo.m_171324_("bone3");
        this.bone4 = Halo.m_171324_("bone4");
        this.bone5 = Halo.m_171324_("bone5");
    }

    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Runs when the client collects layer definitions on the mod bus, and supplies
        // createBodyLayer as the factory for LAYER_LOCATION.
        event.registerLayerDefinition(LAYER_LOCATION, OdamaneHaloModel::createBodyLayer);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition head = mesh.m_171576_().m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition halo = head.m_171599_("Halo", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -10.0F, 0.0F));
        halo.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.f_171404_);
        // Creates bone2 to bone5 from one box shape. The angle is π/2·(i−2), so the four parts get
        // 0, π/2, π and 3π/2, and the angle is passed in the fifth slot of the pose.
        for (int i = 2; i <= 5; i++) {
            float angle = (float) (Math.PI / 2 * (i - 2));
            halo.m_171599_("bone" + i, CubeListBuilder.m_171558_().m_171514_(0, 4).m_171481_(-0.5F, -6.0F, -0.5F, 1.0F, 4.0F, 1.0F),
                    PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, angle, 0.0F));
        }
        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Converts degrees to radians. netHeadYaw goes into f_104204_ and headPitch into
        // f_104203_; for example, 90 degrees becomes about 1.571. Limb swing and age are ignored.
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only head is passed to m_104306_; Halo and the bones hang under it in the tree built by
        // createBodyLayer.
        head.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
