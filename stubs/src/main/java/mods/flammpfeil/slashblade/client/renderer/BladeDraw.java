// Stand-in for SlashBlade: Resharped: the common step of its blade renderers: the blade's model drawn with the state's texture.
package mods.flammpfeil.slashblade.client.renderer;

import java.util.Optional;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.client.renderer.model.BladeModelManager;
import mods.flammpfeil.slashblade.init.DefaultResources;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record BladeDraw(CompoundTag tag) implements ISlashBladeState {
    public static BladeDraw of(ItemStack blade) {
        return new BladeDraw(blade.m_41784_().m_128469_("bladeState"));
    }

    @Override
    public ResourceLocation getSlashArtsKey() {
        return tag.m_128441_("SpecialAttackType") ? new ResourceLocation(tag.m_128461_("SpecialAttackType")) : null;
    }

    @Override
    public Optional<ResourceLocation> getModel() {
        return tag.m_128441_("ModelName") ? Optional.of(new ResourceLocation(tag.m_128461_("ModelName"))) : Optional.empty();
    }

    @Override
    public Optional<ResourceLocation> getTexture() {
        return tag.m_128441_("TextureName") ? Optional.of(new ResourceLocation(tag.m_128461_("TextureName"))) : Optional.empty();
    }

    public static void draw(ISlashBladeState state, Optional<ResourceLocation> texture, MultiBufferSource buffer, int light) {
        BladeModelManager.getInstance().getModel(state.getModel().orElse(null)).render(buffer, texture.orElse(DefaultResources.resourceDefaultTexture), light);
    }
}
