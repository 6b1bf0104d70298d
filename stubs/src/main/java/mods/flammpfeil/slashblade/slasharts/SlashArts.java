// Stand-in for SlashBlade: Resharped: a special attack, naming the combo state it starts.
package mods.flammpfeil.slashblade.slasharts;

import java.util.function.Function;
import mods.flammpfeil.slashblade.SlashBlade;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SlashArts {
    public static final ResourceKey<Registry<SlashArts>> REGISTRY_KEY = ResourceKey.m_135788_(SlashBlade.prefix("slash_arts"));
    private final Function<LivingEntity, ResourceLocation> comboState;

    public enum ArtsType { Fail, Success, Jackpot, Super }

    public SlashArts(Function<LivingEntity, ResourceLocation> state) {
        this.comboState = state;
    }

    public ResourceLocation doArts(ArtsType type, LivingEntity user) {
        return type == ArtsType.Fail ? SlashBlade.prefix("none") : comboState.apply(user);
    }
}
