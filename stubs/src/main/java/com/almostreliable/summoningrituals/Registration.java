// Stand-in for Summoning Rituals: its blocks.
package com.almostreliable.summoningrituals;

import com.almostreliable.summoningrituals.altar.AltarBlock;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class Registration {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.f_256747_, "summoningrituals");
    public static final RegistryObject<Block> INDESTRUCTIBLE_ALTAR_BLOCK = BLOCKS.register("indestructible_altar", () -> new AltarBlock(-1.0F));
}
