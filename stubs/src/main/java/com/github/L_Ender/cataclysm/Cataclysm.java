// Stand-in for L_Ender's Cataclysm: the mod class; registers its effects, and its client event handler in the client dist.
package com.github.L_Ender.cataclysm;

import com.github.L_Ender.cataclysm.client.event.ClientEvent;
import com.github.L_Ender.cataclysm.init.ModEffect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("cataclysm")
public class Cataclysm {
    public Cataclysm() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEffect.EFFECTS.register(bus);
        bus.addListener((FMLClientSetupEvent event) -> MinecraftForge.EVENT_BUS.register(new ClientEvent()));
    }
}
