// Stand-in for SlashBlade: Resharped: a blade's state, held by the blade stack.
package mods.flammpfeil.slashblade.capability.slashblade;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class SlashBladeState implements ISlashBladeState {
    private ResourceLocation slashArtsKey;
    private ResourceLocation texture;
    private ResourceLocation model;

    @Override
    public ResourceLocation getSlashArtsKey() {
        return slashArtsKey;
    }

    public void setSlashArtsKey(ResourceLocation key) {
        slashArtsKey = key;
    }

    @Override
    public Optional<ResourceLocation> getModel() {
        return Optional.ofNullable(model);
    }

    @Override
    public Optional<ResourceLocation> getTexture() {
        return Optional.ofNullable(texture);
    }
}
