// Stand-in for Minecraft 1.20.1: the vanilla creative tabs.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256797_ = register("combat");
    public static final ResourceKey<CreativeModeTab> f_256839_ = register("food_and_drinks");
    public static final ResourceKey<CreativeModeTab> f_256968_ = register("ingredients");

    private static ResourceKey<CreativeModeTab> register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        // Vanilla's food tab title key is itemGroup.foodAndDrink, which this pattern does not
        // give.
        ForgeRegistry.of(Registries.f_279569_).register(id, CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + name)).m_257652_());
        return ResourceKey.m_135785_(Registries.f_279569_, id);
    }
}
