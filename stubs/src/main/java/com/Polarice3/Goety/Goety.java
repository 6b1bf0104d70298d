// Stand-in for Goety: the mod class: registers the effect, block and items these mods use.
package com.Polarice3.Goety;

import com.Polarice3.Goety.common.blocks.ArcaBlock;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.items.magic.TotemOfSouls;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("goety")
public class Goety {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "goety");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "goety");
    public static final Block ARCA = new ArcaBlock();
    public static final RegistryObject<Item> ARCA_ITEM = ITEMS.register("arca", () -> new BlockItem(ARCA, new Item.Properties()));
    public static final RegistryObject<Item> TOTEM_OF_SOULS = ITEMS.register("totem_of_souls", TotemOfSouls::new);

    public Goety() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        GoetyEffects.EFFECTS.register(bus);
        ITEMS.register(bus);
        BLOCKS.register("arca", () -> ARCA);
        BLOCKS.register(bus);
    }
}
