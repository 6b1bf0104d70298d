// Stand-in for SlashBlade: Resharped: a blade's state (its special attack, its texture), saved to NBT.
package mods.flammpfeil.slashblade.capability.slashblade;

import java.util.Optional;
import mods.flammpfeil.slashblade.registry.SlashArtsRegistry;
import mods.flammpfeil.slashblade.slasharts.SlashArts;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public interface ISlashBladeState {
    ResourceLocation getSlashArtsKey();

    Optional<ResourceLocation> getModel();

    Optional<ResourceLocation> getTexture();

    default SlashArts getSlashArts() {
        return SlashArtsRegistry.REGISTRY.get().getValue(getSlashArtsKey());
    }

    /**
     * Writes only two keys; the mod's state also saves kills, souls, model and more.
     */
    default CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        if (getSlashArtsKey() != null) {
            tag.m_128359_("SpecialAttackType", getSlashArtsKey().toString());
        }
        getTexture().ifPresent(texture -> tag.m_128359_("TextureName", texture.toString()));
        return tag;
    }
}
