// Stand-in for Goety: its effects.
package com.Polarice3.Goety.common.effects;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class GoetyEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.f_256929_, "goety");
    public static final RegistryObject<MobEffect> TANGLED = EFFECTS.register("tangled", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x3E5E2A) {});
    public static final RegistryObject<MobEffect> CURSED = EFFECTS.register("cursed", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x3B0B59) {});
    public static final RegistryObject<MobEffect> ACID_VENOM = EFFECTS.register("acid_venom", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x6FB32C) {});
    public static final RegistryObject<MobEffect> SPASMS = EFFECTS.register("spasms", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x9A7A3F) {});
    public static final RegistryObject<MobEffect> SAPPED = EFFECTS.register("sapped", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x7f5b8f) {});
}
