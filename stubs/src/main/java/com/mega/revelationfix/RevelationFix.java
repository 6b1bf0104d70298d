// Stand-in for RevelationFix: the mod class, which registers the Odamane helmet.
package com.mega.revelationfix;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod("revelationfix")
public class RevelationFix {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, "revelationfix");
    public static final RegistryObject<Item> ODAMANE = ITEMS.register("odamane", () -> new Item(new Item.Properties()));

    public RevelationFix() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
