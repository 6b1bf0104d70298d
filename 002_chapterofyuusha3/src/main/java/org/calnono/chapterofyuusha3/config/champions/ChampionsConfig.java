/*
 * Defines the common-config entries for the champion affixes (grudge, assassin, liquid, air_break)
 * and a nested Dampening section, and mirrors their values into public static fields for direct
 * reads. initConfig registers each entry on the Forge builder and keeps the returned handle in a
 * private static field. loadConfig later reads those handles into the plain fields, so it must run
 * only after initConfig; until then the handles are null. Sub-configs are initialised inside the
 * championsSettings section and reloaded at the end of each loadConfig.
 */
package org.calnono.chapterofyuusha3.config.champions;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * CY3冠军词条配置类
 */
@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class ChampionsConfig extends BaseConfig {
    public static String NAME = "champions";

    //region 词条

    public static float grudgeAffixHurt;
    public static double grudgeAffixDistance;
    public static boolean grudgeAffixSourceNull;

    public static float assassinAffixDamage;
    public static int assassinAffixTeleportationTick;

    public static int liquidAffixRadius;
    public static int liquidAffixTick;

    public static int airBreakAffixTick;
    public static int airBreakAffixHeight;
    public static int airBreakAffixRadius;
    /**
     * Blacklist of block IDs. The same set instance is cleared and refilled on each load, so any
     * code holding this reference sees the new contents.
     */
    public static Set<ResourceLocation> airBreakBlocks = new HashSet<>();

    //endregion

    //region 一级配置引用

    private static ForgeConfigSpec.DoubleValue GRUDGE_AFFIX_HURT;
    private static ForgeConfigSpec.DoubleValue GRUDGE_AFFIX_DISTANCE;
    private static ForgeConfigSpec.BooleanValue GRUDGE_AFFIX_SOURCE_NULL;

    private static ForgeConfigSpec.DoubleValue ASSASSIN_AFFIX_DAMAGE;
    private static ForgeConfigSpec.IntValue ASSASSIN_AFFIX_TELEPORTATION_TICK;

    private static ForgeConfigSpec.IntValue LIQUID_AFFIX_RADIUS;
    private static ForgeConfigSpec.IntValue LIQUID_AFFIX_TICK;

    private static ForgeConfigSpec.IntValue AIR_BREAK_AFFIX_TICK;
    private static ForgeConfigSpec.IntValue AIR_BREAK_AFFIX_HEIGHT;
    private static ForgeConfigSpec.IntValue AIR_BREAK_AFFIX_RADIUS;
    private static ForgeConfigSpec.ConfigValue<List<? extends String>> AIR_BREAK_AFFIX_BLOCKS;

    //endregion

    private final List<IConfig> subConfigs = createSubConfigs();

    public ChampionsConfig() {
        super(NAME, IConfig.ConfigType.COMMON);
    }

    /**
     * The comment call placed before push attaches to the championsSettings category, and each
     * define between push and pop is keyed under it.
     */
    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("冠军词条配置");
        builder.push("championsSettings");

        // Stored as a double in the range 0 to 10 with a default of 0.1, then narrowed to float on
        // load.
        GRUDGE_AFFIX_HURT = builder.comment("grudge词条受到的非仇恨实体来源的伤害百分比")
                .defineInRange("grudgeAffixHurt", 0.1, 0, 10);
        GRUDGE_AFFIX_DISTANCE = builder.comment("grudge词条在伤害来源实体距离超过多少时触发")
                .defineInRange("grudgeAffixDistance", 5.0, 0, 2048);
        GRUDGE_AFFIX_SOURCE_NULL = builder.comment("grudge词条是否对无来源伤害生效")
                .define("grudgeAffixSourceNull", true);

        ASSASSIN_AFFIX_DAMAGE = builder.comment("assassin词条瞬移攻击的伤害倍率")
                .defineInRange("assassinAffixDamage", 3.0, 0, 100.0);
        // The lower bound of 1 keeps the interval positive. The default of 100 ticks is 5 seconds
        // at the 20 ticks per second stated in the option text.
        ASSASSIN_AFFIX_TELEPORTATION_TICK = builder.comment("assassin词条每隔多少tick瞬移一次,20tick=1秒")
                .defineInRange("assassinAffixTeleportationTick", 100, 1, Integer.MAX_VALUE);

        LIQUID_AFFIX_RADIUS = builder.comment("liquid词条的水清理半径，不要太大，8格半径就要处理2,100个方块")
                .defineInRange("liquidAffixRadius", 6, 0, 100);
        // The minimum is 5 ticks; the default of 20 ticks is one second.
        LIQUID_AFFIX_TICK = builder.comment("liquid词条每多少tick清理水，不要太过频繁")
                .defineInRange("liquidAffixTick", 20, 5, Integer.MAX_VALUE);

        AIR_BREAK_AFFIX_HEIGHT = builder.comment("air_break词条清理高度")
                .defineInRange("airBreakAffixHeight", 4, 0, 255);
        AIR_BREAK_AFFIX_RADIUS = builder.comment("air_break词条清理半径")
                .defineInRange("airBreakAffixRadius", 4, 0, 255);
        AIR_BREAK_AFFIX_TICK = builder.comment("air_break词条清理频率,不应过高")
                .defineInRange("airBreakAffixTick", 20, 1, Integer.MAX_VALUE);
        // Entries only need to be strings here. Whether they form valid IDs is checked later, when
        // loadConfig parses them.
        AIR_BREAK_AFFIX_BLOCKS = builder.comment(
                "air_break词条清理黑名单，这些方块不会被清理，特别注意所有不可破坏方块都不会被清理",
                "格式示例: [\"minecraft:stone\", \"minecraft:obsidian\"]"
        ).defineList("airBreakAffixBlocks", Collections.emptyList(), obj -> obj instanceof String);

        // This runs before pop, inside championsSettings, so Dampening's own push nests its keys
        // as championsSettings.dampening.
        this.subConfigs.forEach(config -> config.init(builder, IConfig.ConfigType.COMMON));

        builder.pop();
    }

    @Override
    public void loadConfig() {
        // DoubleValue yields a Double. floatValue narrows it for the float fields, while the
        // distance stays a double.
        grudgeAffixHurt = GRUDGE_AFFIX_HURT.get().floatValue();
        grudgeAffixDistance = GRUDGE_AFFIX_DISTANCE.get();
        grudgeAffixSourceNull = GRUDGE_AFFIX_SOURCE_NULL.get();

        assassinAffixDamage = ASSASSIN_AFFIX_DAMAGE.get().floatValue();
        assassinAffixTeleportationTick = ASSASSIN_AFFIX_TELEPORTATION_TICK.get();

        liquidAffixRadius = LIQUID_AFFIX_RADIUS.get();
        liquidAffixTick = LIQUID_AFFIX_TICK.get();

        airBreakAffixTick = AIR_BREAK_AFFIX_TICK.get();
        airBreakAffixHeight = AIR_BREAK_AFFIX_HEIGHT.get();
        airBreakAffixRadius = AIR_BREAK_AFFIX_RADIUS.get();
        // Clearing first keeps a reload from retaining IDs that were removed from the config.
        airBreakBlocks.clear();
        AIR_BREAK_AFFIX_BLOCKS.get().forEach(id -> {
            // A malformed ID makes the ResourceLocation constructor throw. The ID is logged and
            // skipped, so one bad entry does not drop the rest of the list.
            try {
                airBreakBlocks.add(new ResourceLocation(id));
            } catch (Exception e) {
                ChapterOfYuusha3Core.LOGGER.error("air_break词条清理黑名单中存在无效的方块ID格式: {}", id);
            }
        });

        // Sub-configs load after the parent's own values have been copied.
        subConfigs.forEach(IConfig::loadConfig);
    }

    /**
     * Called from the field initializer, so each instance gets its own list. List.of makes that
     * list immutable.
     */
    private List<IConfig> createSubConfigs() {
        return List.of(
                new Dampening()
        );
    }

    /**
     * 新抑制词条配置类
     */
    public static class Dampening extends BaseConfig {
        public static String NAME = "dampening";

        public static boolean enabled;
        public static float baseEffect;
        public static float penaltyFactor;
        public static float bonusFactor;
        public static float maxEffect;

        private static ForgeConfigSpec.BooleanValue ENABLED;
        private static ForgeConfigSpec.DoubleValue BASE_EFFECT;
        private static ForgeConfigSpec.DoubleValue PENALTY_FACTOR;
        private static ForgeConfigSpec.DoubleValue BONUS_FACTOR;
        private static ForgeConfigSpec.DoubleValue MAX_EFFECT;

        protected Dampening() {
            super(NAME, IConfig.ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("新抑制词条配置");
            builder.push("dampening");

            // Disabled by default. All four factors are limited to the range 0 to 1, with defaults
            // of 0.7, 0.5, 0.1 and 0.85.
            ENABLED = builder.comment("是否启用新抑制词条").define("enabled", false);
            BASE_EFFECT = builder.comment("基础效果系数").defineInRange("baseEffect", 0.7, 0, 1);
            PENALTY_FACTOR = builder.comment("惩罚因子").defineInRange("penaltyFactor", 0.5, 0, 1);
            BONUS_FACTOR = builder.comment("奖励因子").defineInRange("bonusFactor", 0.1, 0, 1);
            MAX_EFFECT = builder.comment("最大效果上限").defineInRange("maxEffect", 0.85, 0, 1);

            builder.pop();
        }

        @Override
        public void loadConfig() {
            // Follows the parent's pattern: handles become plain fields, and doubles are narrowed
            // to float.
            enabled = ENABLED.get();
            baseEffect = BASE_EFFECT.get().floatValue();
            penaltyFactor = PENALTY_FACTOR.get().floatValue();
            bonusFactor = BONUS_FACTOR.get().floatValue();
            maxEffect = MAX_EFFECT.get().floatValue();
        }
    }
}
