// Stand-in for Apothic Attributes (AttributesLib): the mod class, which registers its objects.
package dev.shadowsoffire.attributeslib;

import dev.shadowsoffire.attributeslib.api.ALObjects;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("attributeslib")
public class AttributesLib {
    public AttributesLib() {
        ALObjects.MobEffects.R.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
