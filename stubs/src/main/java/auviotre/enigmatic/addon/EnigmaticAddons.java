// Stand-in for Enigmatic Addons: the mod class: registers its items.
package auviotre.enigmatic.addon;

import auviotre.enigmatic.addon.contents.items.EvilDagger;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("enigmaticaddons")
public class EnigmaticAddons {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "enigmaticaddons");
    public static final RegistryObject<Item> EVIL_DAGGER = ITEMS.register("evil_dagger", EvilDagger::new);

    public EnigmaticAddons() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
