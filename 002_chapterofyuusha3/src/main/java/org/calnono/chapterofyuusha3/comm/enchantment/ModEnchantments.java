/*
 * Declares the mod's eight enchantments on a deferred register and, once common setup runs, sorts
 * each built enchantment into per-interface handler lists that event code can fetch by handler
 * type. init must be called with the mod event bus so that the register is attached and the setup
 * listener is added. Until that listener has run, getHandlers returns an empty list for every
 * type. An enchantment implementing several handler interfaces lands in each matching list.
 */
package org.calnono.chapterofyuusha3.comm.enchantment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IEnchantment;

public class ModEnchantments {
    /**
     * The suppliers passed to register below run only when the registry fires, so these fields
     * hold RegistryObject handles rather than enchantment instances.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ChapterOfYuusha3Core.MODID);

    public static final RegistryObject<Enchantment> PIERCING =
            ENCHANTMENTS.register("piercing", () -> new PiercingEnchantment(Enchantment.Rarity.RARE, EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> MULTISHOT =
            ENCHANTMENTS.register("multishot", () -> new MultishotEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> MAGICAL_ARROW =
            ENCHANTMENTS.register("magical_arrow", () -> new MagicalArrowEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> SUNDERING =
            ENCHANTMENTS.register("sundering", () -> new SunderingEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> FLUID_PENETRATION =
            ENCHANTMENTS.register("fluid_penetration", () -> new FluidPenetrationEnchantment(Enchantment.Rarity.RARE, EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> CURSE_OF_ARMORING =
            ENCHANTMENTS.register("curse_of_arrow", () -> new CurseOfArmoringEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> DAMPENING_PENETRATION =
            ENCHANTMENTS.register("dampening_penetration", () -> new DampeningPenetrationEnchantment(Enchantment.Rarity.VERY_RARE, EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> MAGIC_ENERGY =
            ENCHANTMENTS.register("magic_energy", () -> new MagicEnergyEnhancement(Enchantment.Rarity.VERY_RARE, EquipmentSlot.MAINHAND));

    /**
     * Keyed by handler interface class, and each value list holds only objects of its key type,
     * which is what lets the unchecked casts in registerHandler and getHandlers hold.
     */
    private static final Map<Class<?>, List<?>> handlers = new HashMap<>();

    public static void init(IEventBus modEventBus) {
        ENCHANTMENTS.register(modEventBus);
        modEventBus.addListener(ModEnchantments::onCommonSetup);
    }

    /**
     * Entries not yet present are dropped by the filter, so only enchantments the registry
     * actually built get sorted into handler lists.
     */
    private static void onCommonSetup(final FMLCommonSetupEvent event) {
        ENCHANTMENTS.getEntries().stream()
                .filter(RegistryObject::isPresent)
                .map(RegistryObject::get)
                .forEach(ModEnchantments::registerEnchantment);
    }

    /**
     * The checks are independent ifs rather than else-if, so an object implementing both
     * EntityJoinLevelHandler and LivingHurtHandler is added to both lists. Of the shown
     * enchantments, Multishot and Piercing match only the join-level check and Sundering matches
     * only the hurt check.
     */
    private static void registerEnchantment(Object enchantment) {
        if (enchantment == null) return;

        if (enchantment instanceof IEnchantment.EntityJoinLevelHandler) {
            registerHandler(IEnchantment.EntityJoinLevelHandler.class, (IEnchantment.EntityJoinLevelHandler) enchantment);
        }
        if (enchantment instanceof IEnchantment.LivingHurtHandler) {
            registerHandler(IEnchantment.LivingHurtHandler.class, (IEnchantment.LivingHurtHandler) enchantment);
        }
        if (enchantment instanceof IEnchantment.LivingDamageHandler) {
            registerHandler(IEnchantment.LivingDamageHandler.class, (IEnchantment.LivingDamageHandler) enchantment);
        }
        if (enchantment instanceof IEnchantment.EntityLeaveLevelHandler) {
            registerHandler(IEnchantment.EntityLeaveLevelHandler.class, (IEnchantment.EntityLeaveLevelHandler) enchantment);
        }
        if (enchantment instanceof IEnchantment.EnteringSectionHandler) {
            registerHandler(IEnchantment.EnteringSectionHandler.class, (IEnchantment.EnteringSectionHandler) enchantment);
        }
    }

    private static <T> void registerHandler(Class<T> handlerType, T handler) {
        // The list for a type is created on first use and later calls append to it, so registering
        // the same object twice would list it twice.
        List<T> handlerList = (List<T>) handlers.computeIfAbsent(handlerType, k -> new ArrayList<>());
        handlerList.add(handler);
    }

    /**
     * Returns the stored list itself, so callers see later additions. For a type never registered
     * it returns Collections.emptyList(), which rejects additions.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getHandlers(Class<T> handlerType) {
        return (List<T>) handlers.getOrDefault(handlerType, Collections.emptyList());
    }
}
