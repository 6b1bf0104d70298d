// Stand-in for Goety Revelation: the mod class, which registers the two halos.
package z1gned.goetyrevelation;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod("goety_revelation")
public class GoetyRevelation {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, "goety_revelation");
    public static final RegistryObject<Item> ASCENSION_HALO = ITEMS.register("ascension_halo", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BROKEN_HALO = ITEMS.register("broken_halo", () -> new Item(new Item.Properties()));

    public GoetyRevelation() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
