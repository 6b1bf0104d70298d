// Stand-in for SlashBlade: Resharped: the built-in special attacks.
package mods.flammpfeil.slashblade.registry;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.slasharts.SlashArts;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class SlashArtsRegistry {
    public static final DeferredRegister<SlashArts> SLASH_ARTS = DeferredRegister.create(SlashArts.REGISTRY_KEY, SlashBlade.MODID);
    public static final java.util.function.Supplier<net.minecraftforge.registries.IForgeRegistry<SlashArts>> REGISTRY = () -> net.minecraftforge.registries.ForgeRegistry.of(SlashArts.REGISTRY_KEY);
    public static final RegistryObject<SlashArts> NONE = SLASH_ARTS.register("none", () -> new SlashArts(e -> SlashBlade.prefix("none")));
    public static final RegistryObject<SlashArts> JUDGEMENT_CUT = SLASH_ARTS.register("judgement_cut", () -> new SlashArts(e -> SlashBlade.prefix("judgement_cut")));
}
