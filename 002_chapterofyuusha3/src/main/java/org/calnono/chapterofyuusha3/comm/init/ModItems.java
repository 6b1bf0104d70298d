/*
 * Declares the mod's items as static RegistryObject fields on one DeferredRegister, each keyed by
 * its registry id. One register overload takes a ready Supplier. The other takes a constructor and
 * passes it that id. ModCreativeTabs finds these fields by reflection, so a new public static
 * RegistryObject<Item> field here shows up in the tab with no other change.
 */
package org.calnono.chapterofyuusha3.comm.init;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.CY3$ExcessiveTreatment;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.DrawPower;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.ExcessiveTreatment;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.ForeverLove;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.LifeLimiter;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.MemorySensitiveAmulet;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.PreventDamageReduction;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.TaskExpert;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.adaptation.AdvancedAdaptation;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.adaptation.BasicAdaptation;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.affix.Insulation;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.affix.RecoilAbsorber;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.refreshingcurio.PowerOfTitans;
import org.calnono.chapterofyuusha3.comm.compat.ironsspellbooks.item.SpellBow;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.SophisticatedBackpacksItems;
import org.calnono.chapterofyuusha3.comm.item.BaseItem;
import org.calnono.chapterofyuusha3.comm.item.MaidIronsSpell;
import org.calnono.chapterofyuusha3.comm.item.UniversalUnequip;

@SuppressWarnings("unused")
public class ModItems {

    /**
     * Must stay declared above the item fields. Static initialisers run in source order, so
     * register would otherwise see this field as null.
     */
    public static final DeferredRegister<Item> CORE_ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ChapterOfYuusha3Core.MODID);

    // 在这里注册你的物品
    public static final RegistryObject<Item> ADAPTATION = register("adaptation", BasicAdaptation::new);

    public static final RegistryObject<Item> ADVANCED_ADAPTATION = register("advanced_adaptation", AdvancedAdaptation::new);

    public static final RegistryObject<Item> CY3_EXCESSIVE_TREATMENT = register("cy3_excessive_treatment", CY3$ExcessiveTreatment::new);

    public static final RegistryObject<Item> EXCESSIVE_TREATMENT = register("excessive_treatment", ExcessiveTreatment::new);

    public static final RegistryObject<Item> LIFE_LIMITER = register("life_limiter", LifeLimiter::new);

    public static final RegistryObject<Item> SPELL_BOW = register("spell_bow", SpellBow::new);

    public static final RegistryObject<Item> PREVENT_DAMAGE_REDUCTION = register("prevent_damage_reduction", PreventDamageReduction::new);

    public static final RegistryObject<Item> POWER_OF_TITANS = register("power_of_titans", PowerOfTitans::new);

    public static final RegistryObject<Item> MEMORY_SENSITIVE_AMULET = register("memory_sensitive_amulet", MemorySensitiveAmulet::new);

    public static final RegistryObject<Item> UNIVERSAL_UNEQUIP = register("universal_unequip", UniversalUnequip::new);

    public static final RegistryObject<Item> TASK_EXPERT = register("task_expert", TaskExpert::new);

    public static final RegistryObject<Item> INSULATION = register("insulation", Insulation::new);

    public static final RegistryObject<Item> FOREVER_LOVE = register("forever_love", ForeverLove::new);

    public static final RegistryObject<Item> DRAW_POWER = register("draw_power", DrawPower::new);

    /**
     * A no-argument lambda selects the Supplier overload, so the name is passed to BaseItem by
     * hand; here it matches the registry id, true_sight_gem.
     */
    public static final RegistryObject<Item> TRUE_SIGHT_GEM = register("true_sight_gem", () -> new BaseItem(new Item.Properties().m_41487_(1), "true_sight_gem"));

    public static final RegistryObject<Item> RECOIL_ABSORBER = register("recoil_absorber", RecoilAbsorber::new);

    public static final RegistryObject<Item> MAID_IRONS_SPELL = register("maid_irons_spell", MaidIronsSpell::new);

    /**
     * Passes the supplier through unchanged; the deferred register calls it later to build the
     * item.
     */
    private static RegistryObject<Item> register(String name, Supplier<Item> supplier) {
        return CORE_ITEMS.register(name, supplier);
    }

    private static RegistryObject<Item> register(String name, Function<String, Item> constructor) {
        // Wraps the constructor so it runs only when the supplier is called, and with the registry
        // id as its argument. For example, "life_limiter" leads to
        // constructor.apply("life_limiter").
        return CORE_ITEMS.register(name, () -> constructor.apply(name));
    }

    public static void init(IEventBus bus) {
        //SophisticatedCore
        SophisticatedBackpacksItems.init(bus);
        // The class's static initialisation finishes before this method body runs, so every field
        // above is already registered with CORE_ITEMS when it is attached to the bus.
        CORE_ITEMS.register(bus);
    }
}
