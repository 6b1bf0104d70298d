// Stand-in for Goety: the mod class, which registers its objects.
package com.Polarice3.Goety;

import com.Polarice3.Goety.common.effects.GoetyEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("goety")
public class Goety {
    public Goety() {
        GoetyEffects.EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    public static ResourceLocation location(String path) {
        return new ResourceLocation("goety", path);
    }
}
