/*
 * Declares the mod's deferred mob-effect registry and its one Voidification entry, a harmful
 * effect; init must be called with the mod event bus so the entry gets registered.
 */
package org.calnono.chapterofyuusha3.comm.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

public class ModMobEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECT_REGISTER =
            DeferredRegister.create(Registries.f_256929_, ChapterOfYuusha3Core.MODID);

    /**
     * The supplier runs only when the registry fires, and 0x2d1b69 is passed as the effect colour.
     */
    public static final RegistryObject<MobEffect> VOIDIFICATION = MOB_EFFECT_REGISTER.register("voidification", () -> new Voidification(MobEffectCategory.HARMFUL, 0x2d1b69));

    public static void init(IEventBus modEventBus) {
        MOB_EFFECT_REGISTER.register(modEventBus);
    }
}
