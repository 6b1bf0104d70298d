// Stand-in for Goety: its mob effects used by these mods.
package com.Polarice3.Goety.common.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GoetyEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "goety");
    public static final RegistryObject<MobEffect> TANGLED = EFFECTS.register("tangled", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x3E5E2A) {});
}
