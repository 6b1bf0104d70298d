// Stand-in for Avaritia: the mod class, which registers its items.
package committee.nova.mods.avaritia;

import committee.nova.mods.avaritia.init.registry.ModItems;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("avaritia")
public class Avaritia {
    public Avaritia() {
        ModItems.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
