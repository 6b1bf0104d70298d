// Stand-in for SlashBlade: Resharped: a blade's state; its custom model and texture, if any.
package mods.flammpfeil.slashblade.capability.slashblade;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface ISlashBladeState {
    Optional<ResourceLocation> getModel();

    Optional<ResourceLocation> getTexture();
}
