// Stand-in for MoonStone: the mod class, which registers its items and its kill handler.
package com.moonstone.moonstonemod;

import com.moonstone.moonstonemod.init.Items;
import com.moonstone.moonstonemod.item.blood.the_prison_of_sin;
import com.moonstone.moonstonemod.item.maxitem.book.nine_sword_books;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("moonstone")
public class MoonStoneMod {
    public MoonStoneMod() {
        Items.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(the_prison_of_sin.class);
        MinecraftForge.EVENT_BUS.register(nine_sword_books.class);
    }
}
