// Stand-in for Goety: the mod class, which registers its items, effects, enchantments, particles and sounds.
package com.Polarice3.Goety;

import com.Polarice3.Goety.client.particles.ModParticleTypes;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.enchantments.ModEnchantments;
import com.Polarice3.Goety.common.items.ModItems;
import com.Polarice3.Goety.init.ModSounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("goety")
public class Goety {
    public Goety() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(bus);
        GoetyEffects.EFFECTS.register(bus);
        ModEnchantments.ENCHANTMENTS.register(bus);
        ModParticleTypes.PARTICLE_TYPES.register(bus);
        ModSounds.SOUNDS.register(bus);
    }

    public static ResourceLocation location(String path) {
        return new ResourceLocation("goety", path);
    }
}
