/*
 * Holds the enchantment tuning values. initConfig defines them under an enchantmentsSettings
 * section, puts the dampening-penetration cap in its own nested section, and then lets the
 * MagicEnergy sub-config add its section there too. loadConfig copies every spec value into a
 * public static field, narrowing double entries to float, and then loads MagicEnergy. MagicEnergy
 * follows the same define-then-load pattern, but it also resolves a configured attribute id
 * through the Forge attribute registry and logs an error when that id is not registered. Both
 * classes need initConfig to fill their private spec handles before loadConfig reads them.
 */
package org.calnono.chapterofyuusha3.config.core;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * Instantiated by CoreConfig.createSubConfigs as one of the core sub-configs, through its
 * protected constructor.
 */
public class EnchantmentConfig extends BaseConfig {
    /* public static */
    public static final String NAME = "enchantment";
    public static int sunderingEnchantmentMax;
    public static String sunderingEnchantmentTag;
    public static String sunderingEnchantmentNBT;
    public static int multishotEnchantmentMax;
    public static int multishotEnchantmentArrow;
    /**
     * Float copies of DoubleValue entries; narrowing in loadConfig can lose precision, for example
     * 0.1 is stored as the nearest float, 0.1f.
     */
    public static float multishotEnchantmentDamage;
    public static float magicalArrowDamage;
    public static int magicalArrowMax;
    public static boolean magicalArrowSources;
    public static boolean magicalArrowEchoingStrikeEnabled;
    public static float magicalArrowEchoingStrikeRadius;
    public static boolean multishotArrowUnload;
    public static int fluidPenetrationEnchantmentMax;
    public static int curseOfArrowEnchantmentMax;
    public static float curseOfArrowEnchantmentBaseChancePerLevel;
    public static int dampeningPenetrationEnchantmentMax;

    /* private static */
    private static ForgeConfigSpec.IntValue SUNDERING_ENCHANTMENT_MAX;
    /**
     * Spec handles filled by initConfig; the CURSE_OF_ARMORING_* handles feed the curseOfArrow*
     * fields in loadConfig.
     */
    private static ForgeConfigSpec.ConfigValue<String> SUNDERING_ENCHANTMENT_TAG;
    private static ForgeConfigSpec.ConfigValue<String> SUNDERING_ENCHANTMENT_NBT;
    private static ForgeConfigSpec.IntValue MULTISHOT_ENCHANTMENT_MAX;
    private static ForgeConfigSpec.IntValue MULTISHOT_ENCHANTMENT_ARROW;
    private static ForgeConfigSpec.BooleanValue MULTISHOT_ARROW_UNLOAD;
    private static ForgeConfigSpec.DoubleValue MULTISHOT_ENCHANTMENT_DAMAGE;
    private static ForgeConfigSpec.DoubleValue MAGICAL_ARROW_ENCHANTMENT_DAMAGE;
    private static ForgeConfigSpec.IntValue MAGICAL_ARROW_ENCHANTMENT_MAX;
    private static ForgeConfigSpec.BooleanValue MAGICAL_ARROW_ENCHANTMENT_SOURCES;
    private static ForgeConfigSpec.BooleanValue MAGICAL_ARROW_ENCHANTMENT_ECHOING_STRIKE_ENABLED;
    private static ForgeConfigSpec.DoubleValue MAGICAL_ARROW_ENCHANTMENT_ECHOING_STRIKE_RADIUS;
    private static ForgeConfigSpec.IntValue FLUID_PENETRATION_ENCHANTMENT_MAX;
    private static ForgeConfigSpec.IntValue CURSE_OF_ARMORING_ENCHANTMENT_MAX;
    private static ForgeConfigSpec.DoubleValue CURSE_OF_ARMORING_ENCHANTMENT_BASE_CHANCE_PER_LEVEL;
    private static ForgeConfigSpec.IntValue DAMPENING_PENETRATION_ENCHANTMENT_MAX;

    /**
     * Holds a single MagicEnergy; the field initializer runs per instance, so each
     * EnchantmentConfig builds its own MagicEnergy, but every instance writes the same static
     * fields.
     */
    private final List<IConfig> subConfigs = createSubConfigs();

    protected EnchantmentConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    public void loadConfig() {
        sunderingEnchantmentMax = SUNDERING_ENCHANTMENT_MAX.get();
        sunderingEnchantmentTag = SUNDERING_ENCHANTMENT_TAG.get();
        sunderingEnchantmentNBT = SUNDERING_ENCHANTMENT_NBT.get();
        multishotEnchantmentMax = MULTISHOT_ENCHANTMENT_MAX.get();
        multishotEnchantmentArrow = MULTISHOT_ENCHANTMENT_ARROW.get();
        // DoubleValue yields a Double, so floatValue() narrows it; bounds such as 0.001..100 fit
        // inside float range, so no value turns into infinity.
        multishotEnchantmentDamage = MULTISHOT_ENCHANTMENT_DAMAGE.get().floatValue();
        magicalArrowDamage = MAGICAL_ARROW_ENCHANTMENT_DAMAGE.get().floatValue();
        magicalArrowMax = MAGICAL_ARROW_ENCHANTMENT_MAX.get();
        magicalArrowSources = MAGICAL_ARROW_ENCHANTMENT_SOURCES.get();
        magicalArrowEchoingStrikeEnabled = MAGICAL_ARROW_ENCHANTMENT_ECHOING_STRIKE_ENABLED.get();
        magicalArrowEchoingStrikeRadius = MAGICAL_ARROW_ENCHANTMENT_ECHOING_STRIKE_RADIUS.get().floatValue();
        multishotArrowUnload = MULTISHOT_ARROW_UNLOAD.get();
        fluidPenetrationEnchantmentMax = FLUID_PENETRATION_ENCHANTMENT_MAX.get();
        curseOfArrowEnchantmentMax = CURSE_OF_ARMORING_ENCHANTMENT_MAX.get();
        curseOfArrowEnchantmentBaseChancePerLevel = CURSE_OF_ARMORING_ENCHANTMENT_BASE_CHANCE_PER_LEVEL.get().floatValue();
        dampeningPenetrationEnchantmentMax = DAMPENING_PENETRATION_ENCHANTMENT_MAX.get();
        // MagicEnergy loads last, after every enchantment static above has been set.
        subConfigs.forEach(IConfig::loadConfig);
    }

    private List<IConfig> createSubConfigs() {
        // List.of gives an immutable list, so the set of nested sub-configs is fixed here.
        return List.of(
                new EnchantmentConfig.MagicEnergy()
        );
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("附魔配置");
        // The section opens at the builder's current level; CoreConfig calls init on this class
        // while coreSettings is pushed.
        builder.push("enchantmentsSettings");

        SUNDERING_ENCHANTMENT_MAX = builder
                .comment("破甲附魔生效上限")
                .defineInRange("sunderingEnchantmentMax", 2, 0, 255);

        SUNDERING_ENCHANTMENT_TAG = builder
                .comment("破甲附魔额外允许附加在持有指定tag的物品上,请自行向物品添加你指定的tag.格式为chapter_of_yuusha_3_core:wand,基础支持诡厄与铁魔法的所有法杖，创造模式无视该配置将允许被附魔在任何物品上")
                .define("sunderingEnchantmentTag", "wand");

        SUNDERING_ENCHANTMENT_NBT = builder
                .comment("破甲附魔额外允许附加在持有指定nbt的物品上,以支持动态设定")
                .define("sunderingEnchantmentNBT", "isWand");

        MULTISHOT_ENCHANTMENT_MAX = builder
                .comment("弓用多重射击附魔生效上限")
                .defineInRange("multishotEnchantmentMax", 2, 0, 255);

        MULTISHOT_ENCHANTMENT_ARROW = builder
                .comment("弓用多重射击每级额外箭矢")
                .defineInRange("multishotEnchantmentArrow", 1, 0, 5);

        // The lower bound of 0.001 keeps this strictly positive, so the file cannot set the
        // extra-arrow damage to zero.
        MULTISHOT_ENCHANTMENT_DAMAGE = builder
                .comment("弓用多重射击附魔额外箭矢伤害")
                .defineInRange("multishotEnchantmentDamage", 0.1, 0.001, 100D);

        MULTISHOT_ARROW_UNLOAD = builder
                .comment("是否启用多重射击箭矢优化，该优化会设置箭矢无法被保存到区块")
                .define("multishotArrowUnload", false);

        MAGICAL_ARROW_ENCHANTMENT_DAMAGE = builder
                .comment("魔化箭矢伤害转换百分比")
                .defineInRange("magicalArrowDamage", 0.05, 0.001, 100D);

        MAGICAL_ARROW_ENCHANTMENT_MAX = builder
                .comment("魔化箭矢附魔生效上限")
                .defineInRange("magicalArrowMax", 5, 0, 255);

        MAGICAL_ARROW_ENCHANTMENT_SOURCES = builder
                .comment("魔化箭矢伤害来源是否为玩家")
                .define("magicalArrowSources", false);

        MAGICAL_ARROW_ENCHANTMENT_ECHOING_STRIKE_ENABLED = builder
                .comment("是否替换魔化箭矢伤害方式")
                .define("magicalArrowEchoingStrikeEnabled", false);

        MAGICAL_ARROW_ENCHANTMENT_ECHOING_STRIKE_RADIUS = builder
                .comment("回响打击伤害半径")
                .defineInRange("magicalArrowEchoingStrikeRadius", 3D, 0D, 20D);

        // Unlike the other caps, which go up to 255, this one stops at 4, so the file cannot set a
        // higher effective level.
        FLUID_PENETRATION_ENCHANTMENT_MAX = builder
                .comment("流体穿透附魔生效上限,4级就完全无视阻力了甚至比在空气中还快")
                .defineInRange("fluidPenetrationEnchantmentMax", 4, 0, 4);

        CURSE_OF_ARMORING_ENCHANTMENT_MAX = builder
                .comment("盔甲诅咒附魔生效上限")
                .defineInRange("curseOfArrowEnchantmentMax", 4, 0, 255);

        // Bounded to 0..1, so after floatValue the per-level value stays a fraction; the default
        // 0.025 becomes 0.025f.
        CURSE_OF_ARMORING_ENCHANTMENT_BASE_CHANCE_PER_LEVEL = builder
                .comment("盔甲诅咒附魔每级概率")
                .defineInRange("curseOfArrowEnchantmentBaseChancePerLevel", 0.025, 0D, 1D);

        // A nested push/pop pair places this cap at enchantmentsSettings.dampeningPenetration; the
        // following pop must come before sub-configs are initialized, or magicEnergy would nest
        // inside dampeningPenetration.
        builder.push("dampeningPenetration");
        DAMPENING_PENETRATION_ENCHANTMENT_MAX = builder
                .comment("抑制穿透附魔生效上限")
                .defineInRange("dampeningPenetrationEnchantmentMax", 5, 0, 255);
        builder.pop();

        // MagicEnergy is initialized while enchantmentsSettings is pushed, which puts its entries
        // under enchantmentsSettings.magicEnergy; the final pop closes enchantmentsSettings so
        // that the caller's own pop stays balanced.
        subConfigs.forEach(config -> config.init(builder, ConfigType.COMMON));
        builder.pop();
    }

    /**
     * A static nested class, so it needs no EnchantmentConfig instance; its values are static
     * fields shared by every instance.
     */
    public static class MagicEnergy extends BaseConfig {

        /* public static */
        public static final String NAME = "magic_energy";
        /**
         * These hold Java defaults (0, 0 and null) until loadConfig runs; attribute stays null if
         * the configured id never resolves.
         */
        public static float value;
        public static int max;
        public static Attribute attribute;

        /* private static */
        private static ForgeConfigSpec.DoubleValue VALUE;
        private static ForgeConfigSpec.IntValue MAX;
        private static ForgeConfigSpec.ConfigValue<String> ATTRIBUTE;

        protected MagicEnergy() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("魔能强化配置");
            builder.push("magicEnergy");

            // The Float.MAX_VALUE upper bound keeps the value inside float range, so floatValue()
            // in loadConfig never produces infinity.
            VALUE = builder
                    .comment("每级属性增加")
                    .defineInRange("value", 0.2, 0D, Float.MAX_VALUE);

            MAX = builder
                    .comment("最大生效属性")
                    .defineInRange("max", 5, 0, 255);

            // Stored as a raw string and resolved only in loadConfig, so the spec itself does not
            // reject an unregistered id.
            ATTRIBUTE = builder
                    .comment("属性id")
                    .define("attribute", "lodestone:magic_proficiency");

            builder.pop();
        }

        @Override
        public void loadConfig() {
            value = VALUE.get().floatValue();
            max = MAX.get();
            // The id string becomes a ResourceLocation and is looked up in the attribute registry
            // at load time, so the result depends on what is registered by then.
            Attribute attributesValue = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(ATTRIBUTE.get()));
            // On a miss the error is logged and attribute keeps its previous value; on a first
            // load that value is null.
            if (attributesValue != null) {
                attribute = attributesValue;
            } else {
                ChapterOfYuusha3Core.LOGGER.error("错误：magicEnergy配置的属性不存在");
            }
        }
    }
}
