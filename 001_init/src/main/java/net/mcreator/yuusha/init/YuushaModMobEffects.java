/*
 * Declares the mod's four custom mob effects through one Forge deferred register, so each effect
 * instance is built by its supplier only when the register runs during the mob-effect registry
 * event.
 */
package net.mcreator.yuusha.init;

import net.mcreator.yuusha.YuushaMod;
import net.mcreator.yuusha.potion.ImmuneBlindnessMobEffect;
import net.mcreator.yuusha.potion.ImmuneLevitationMobEffect;
import net.mcreator.yuusha.potion.InadaptableMobEffect;
import net.mcreator.yuusha.potion.SoulGemExhaustedMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class YuushaModMobEffects {
    /**
     * Entries are namespaced under the mod id, for example yuusha:inadaptable, and are only
     * created if this register is attached to the mod event bus.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
            YuushaMod.MODID);
    /**
     * RegistryObject.get() fails until registration has completed, so the effect cannot be read
     * during static initialisation.
     */
    public static final RegistryObject<MobEffect> SOUL_GEM_EXHAUSTED = REGISTRY.register("soul_gem_exhausted",
            () -> new SoulGemExhaustedMobEffect());
    public static final RegistryObject<MobEffect> INADAPTABLE = REGISTRY.register("inadaptable",
            () -> new InadaptableMobEffect());
    public static final RegistryObject<MobEffect> IMMUNE_BLINDNESS = REGISTRY.register("immune_blindness",
            () -> new ImmuneBlindnessMobEffect());
    public static final RegistryObject<MobEffect> IMMUNE_LEVITATION = REGISTRY.register("immune_levitation",
            () -> new ImmuneLevitationMobEffect());
}
