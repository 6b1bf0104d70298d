// Stand-in for Summoning Rituals: the mod class, which registers its blocks.
package com.almostreliable.summoningrituals;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("summoningrituals")
public class SummoningRituals {
    public SummoningRituals() {
        Registration.BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
