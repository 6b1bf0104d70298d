// Stand-in for SlashBlade: Resharped: the layer that draws the blade an entity holds (or carries at its side).
package mods.flammpfeil.slashblade.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.client.renderer.BladeDraw;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LayerMainBlade<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public LayerMainBlade(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack blade = entity.m_21205_();
        if (blade.m_41720_() instanceof ItemSlashBlade) {
            lambda$render$4(BladeDraw.of(blade), buffer, light);
        }
    }

    public static void renderStandbyBlade(ItemStack blade, MultiBufferSource buffer, int light) {
        lambda$renderStandbyBlade$3(BladeDraw.of(blade), buffer, light);
    }

    private static void lambda$renderStandbyBlade$3(ISlashBladeState state, MultiBufferSource buffer, int light) {
        BladeDraw.draw(state, state.getTexture(), buffer, light);
    }

    private void lambda$render$4(ISlashBladeState state, MultiBufferSource buffer, int light) {
        BladeDraw.draw(state, state.getTexture(), buffer, light);
    }
}
