// Stand-in for Avaritia: its items.
package committee.nova.mods.avaritia.init.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, "avaritia");
    public static final RegistryObject<Item> infinity_totem = ITEMS.register("infinity_totem", () -> new Item(new Item.Properties().m_41487_(1)));
}
