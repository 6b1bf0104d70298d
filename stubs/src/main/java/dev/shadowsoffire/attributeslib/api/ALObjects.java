// Stand-in for Apothic Attributes (AttributesLib): its registered objects.
package dev.shadowsoffire.attributeslib.api;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ALObjects {
    public static class MobEffects {
        public static final DeferredRegister<MobEffect> R = DeferredRegister.create(Registries.f_256929_, "attributeslib");
        public static final RegistryObject<MobEffect> SUNDERING = R.register("sundering", () -> new MobEffect(MobEffectCategory.HARMFUL, 0xFFF8A6) {});
    }
}
