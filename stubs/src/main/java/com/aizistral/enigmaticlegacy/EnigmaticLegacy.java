// Stand-in for Enigmatic Legacy: the mod class: registers its items and its event handler.
package com.aizistral.enigmaticlegacy;

import com.aizistral.enigmaticlegacy.handlers.EnigmaticEventHandler;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("enigmaticlegacy")
public class EnigmaticLegacy {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "enigmaticlegacy");

    public EnigmaticLegacy() {
        ITEMS.register("cursed_scroll", () -> EnigmaticItems.CURSED_SCROLL);
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(new EnigmaticEventHandler());
    }
}
