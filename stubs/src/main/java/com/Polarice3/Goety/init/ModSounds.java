// Stand-in for Goety: its sounds.
package com.Polarice3.Goety.init;

import com.Polarice3.Goety.Goety;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.f_256840_, "goety");
    public static final RegistryObject<SoundEvent> WEAKEN_CURSE = SOUNDS.register("weaken_curse", () -> new SoundEvent(Goety.location("weaken_curse")));
    public static final RegistryObject<SoundEvent> CAST_SPELL = SOUNDS.register("cast_spell", () -> new SoundEvent(Goety.location("cast_spell")));
}
