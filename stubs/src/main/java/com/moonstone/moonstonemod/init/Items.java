// Stand-in for MoonStone: its items.
package com.moonstone.moonstonemod.init;

import com.moonstone.moonstonemod.item.blood.the_prison_of_sin;
import com.moonstone.moonstonemod.item.maxitem.book.nine_sword_books;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class Items {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.f_256913_, "moonstone");
    public static final RegistryObject<Item> the_prison_of_sin = REGISTRY.register("the_prison_of_sin", com.moonstone.moonstonemod.item.blood.the_prison_of_sin::new);
    public static final RegistryObject<Item> nine_sword_book = REGISTRY.register("nine_sword_book", nine_sword_books::new);
}
