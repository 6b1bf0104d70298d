// Stand-in for Goety: the mod class, which registers its items, blocks, effects, enchantments, particles and sounds.
package com.Polarice3.Goety;

import com.Polarice3.Goety.client.particles.ModParticleTypes;
import com.Polarice3.Goety.common.blocks.ArcaBlock;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.items.ModItems;
import com.Polarice3.Goety.init.ModSounds;
import net.minecraft.resources.ResourceLocation;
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
    public static final Block ARCA = new ArcaBlock();
    public static final RegistryObject<Item> ARCA_ITEM = ModItems.ITEMS.register("arca", () -> new BlockItem(ARCA, new Item.Properties()));

    public Goety() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(bus);
        GoetyEffects.EFFECTS.register(bus);
        ModEnchantments.ENCHANTMENTS.register(bus);
        ModParticleTypes.PARTICLE_TYPES.register(bus);
        ModSounds.SOUNDS.register(bus);
        BLOCKS.register("arca", () -> ARCA);
        BLOCKS.register(bus);
    }

    public static ResourceLocation location(String path) {
        return new ResourceLocation("goety", path);
    }
}
