/*
 * Defines the common config for this integration through one nested SacrificialObject section.
 * That section holds a strengthen switch, two lists of entity IDs, two more switches and three
 * bounded damage numbers. The outer class pushes its section, passes the shared builder to the
 * child, and on load delegates to it. The child turns its string lists into sets of
 * ResourceLocation and narrows the doubles to float, leaving every result in public static fields.
 */
package org.calnono.chapterofyuusha3.config.celestial_artifacts;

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

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class CelestialArtifactsConfig extends BaseConfig {
    public static final String NAME = "celestial_artifacts";
    private final List<IConfig> subConfigs = createSubConfigs();

    public CelestialArtifactsConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("星月遗物配置");
        builder.push("celestial_artifactsSettings");
        subConfigs.forEach(config -> config.init(builder, ConfigType.COMMON));
        builder.pop();
    }

    @Override
    public void loadConfig() {
        subConfigs.forEach(IConfig::loadConfig);
    }

    private List<IConfig> createSubConfigs() {
        return List.of(new SacrificialObject());
    }

    public static class SacrificialObject extends BaseConfig {
        public static final String NAME = "sacrificial_object";
        public static boolean strengthen;
        /**
         * Rebuilt in place by loadConfig rather than replaced, so code holding a reference to
         * either set sees the new contents; duplicate IDs in the config collapse to one entry.
         */
        public static Set<ResourceLocation> whitelist = new HashSet<>();
        public static Set<ResourceLocation> blacklist = new HashSet<>();
        public static boolean pureResistanceEffectEnabled;
        public static boolean weakeningEnabled;
        public static float damageBaseMultiplier;
        public static float minDamageRatio;
        public static float minAbsoluteDamage;
        private static ForgeConfigSpec.BooleanValue STRENGTHEN;
        private static ForgeConfigSpec.ConfigValue<List<? extends String>> WHITELIST;
        private static ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLIST;
        private static ForgeConfigSpec.BooleanValue PURE_RESISTANCE_EFFECT_ENABLED;
        private static ForgeConfigSpec.BooleanValue WEAKENING_ENABLED;
        private static ForgeConfigSpec.DoubleValue DAMAGE_BASE_MULTIPLIER;
        private static ForgeConfigSpec.DoubleValue MIN_DAMAGE_RATIO;
        private static ForgeConfigSpec.DoubleValue MIN_ABSOLUTE_DAMAGE;

        protected SacrificialObject() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("古代殉葬品配置");
            builder.push("sacrificialObject");

            STRENGTHEN = builder.comment("是否启用古代殉葬品强化")
                    .define("strengthen", false);

            // The validator accepts only String elements; the empty default yields an empty set
            // after loading.
            WHITELIST = builder.comment(
                            "殉葬白名单(实体注册ID)，会额外添加其中的实体进入殉葬列表",
                            "格式示例: [\"minecraft:zombie\", \"minecraft:skeleton\"]"
                    )
                    .defineList("whitelist", Collections.emptyList(), obj -> obj instanceof String);

            BLACKLIST = builder.comment(
                            "殉葬黑名单(实体注册ID)，这些实体不会被殉葬效果影响",
                            "格式示例: [\"minecraft:villager\", \"minecraft:cow\"]"
                    )
                    .defineList("blacklist", Collections.emptyList(), obj -> obj instanceof String);

            PURE_RESISTANCE_EFFECT_ENABLED = builder.comment("是否启用殉葬削弱，使其能被神秘遗物附加的纯化抗性抵挡")
                    .define("pureResistanceEffectEnabled", false);

            WEAKENING_ENABLED = builder.comment("是否启用殉葬削弱，使其受到目标精英怪等级影响")
                    .define("weakeningEnabled", false);

            // Allowed range is 0.001 to 1.0 with default 0.7; the lower bound keeps it above zero.
            DAMAGE_BASE_MULTIPLIER = builder.comment("伤害指数衰减基础系数")
                    .defineInRange("damageBaseMultiplier", 0.7, 0.001, 1.0);

            // Range 0.001 to 1.0 with default 0.05; the entry's description treats it as a
            // fraction of the player's max health.
            MIN_DAMAGE_RATIO = builder.comment("最小伤害比例（基于玩家最大生命值的百分比）")
                    .defineInRange("minDamageRatio", 0.05, 0.001, 1.0);

            // The cap is Double.MAX_VALUE, so a value above Float.MAX_VALUE becomes positive
            // infinity when loadConfig narrows it to float; the default is 4.0 and 0.0 is allowed.
            MIN_ABSOLUTE_DAMAGE = builder.comment("绝对最小伤害值")
                    .defineInRange("minAbsoluteDamage", 4.0, 0.0, Double.MAX_VALUE);

            builder.pop();
        }

        @Override
        public void loadConfig() {
            strengthen = STRENGTHEN.get();
            // Clearing first drops IDs removed from the config since the previous load; without it
            // a reload could only grow the set.
            whitelist.clear();
            WHITELIST.get().forEach(id -> {
                // new ResourceLocation throws on a malformed ID, for example one with uppercase
                // letters such as "Minecraft:Zombie"; the catch logs and skips that entry so the
                // rest of the list still loads.
                try {
                    whitelist.add(new ResourceLocation(id));
                } catch (Exception e) {
                    ChapterOfYuusha3Core.LOGGER.error("白名单中存在无效的实体ID格式: {}", id);
                }
            });

            // Same clear-and-rebuild as the whitelist; an ID listed in both ends up in both sets,
            // and no precedence is decided here.
            blacklist.clear();
            BLACKLIST.get().forEach(id -> {
                try {
                    blacklist.add(new ResourceLocation(id));
                } catch (Exception e) {
                    ChapterOfYuusha3Core.LOGGER.error("黑名单中存在无效的实体ID格式: {}", id);
                }
            });

            pureResistanceEffectEnabled = PURE_RESISTANCE_EFFECT_ENABLED.get();
            weakeningEnabled = WEAKENING_ENABLED.get();
            damageBaseMultiplier = DAMAGE_BASE_MULTIPLIER.get().floatValue();
            minDamageRatio = MIN_DAMAGE_RATIO.get().floatValue();
            minAbsoluteDamage = MIN_ABSOLUTE_DAMAGE.get().floatValue();
        }
    }
}
