/*
 * Builds a nested config tree: the outer class opens a section and passes the same builder to its
 * child, which opens its own section and does the same, ending in the the_prison_of_sin leaf that
 * defines three numbers and an attribute blacklist. Loading walks the same tree, so the leaf's
 * statics refresh whenever the outer loadConfig runs. Relative to the builder's current path, keys
 * nest as moonStoneModConfig.curios.the_prison_of_sin.*.
 */
package org.calnono.chapterofyuusha3.config.moonstonemod;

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
public class MoonStoneModConfig extends BaseConfig {
    public static final String NAME = "moon_stone_mod";

    /**
     * Children are created once per instance, and their order in this list is the order in which
     * they are defined and loaded.
     */
    private final List<IConfig> subConfigs = createSubConfigs();

    public MoonStoneModConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("月之石配置");
        builder.push("moonStoneModConfig");
        // Push and pop must pair up around the children so that their entries land inside this
        // section.
        subConfigs.forEach(config -> config.init(builder, ConfigType.COMMON));
        builder.pop();
    }

    @Override
    public void loadConfig() {
        subConfigs.forEach(IConfig::loadConfig);
    }

    private List<IConfig> createSubConfigs() {
        return List.of(new CuriosConfig());
    }

    public static class CuriosConfig extends BaseConfig {
        public static final String NAME = "curios";

        private final List<IConfig> subConfigs = createSubConfigs();

        public CuriosConfig() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("饰品配置");
            builder.push("curios");
            subConfigs.forEach(config -> config.init(builder, ConfigType.COMMON));
            builder.pop();
        }

        @Override
        public void loadConfig() {
            subConfigs.forEach(IConfig::loadConfig);
        }

        private List<IConfig> createSubConfigs() {
            return List.of(new the_prison_of_sin());
        }

        public static class the_prison_of_sin extends BaseConfig {
            public static final String NAME = "the_prison_of_sin";

            // 配置变量（静态供外部访问）
            public static double baseMultiplier;
            public static double maxBonus;
            public static double decayFactor;
            /**
             * Parsed blacklist ids; the same set object is cleared and refilled on each load, so
             * any reference to it sees the new contents.
             */
            public static Set<ResourceLocation> blacklist = new HashSet<>();

            // ForgeConfig 定义
            private static ForgeConfigSpec.DoubleValue BASE_MULTIPLIER;
            private static ForgeConfigSpec.DoubleValue MAX_BONUS;
            private static ForgeConfigSpec.DoubleValue DECAY_FACTOR;
            private static ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLIST;

            public the_prison_of_sin() {
                super(NAME, ConfigType.COMMON);
            }

            @Override
            protected void initConfig(ForgeConfigSpec.Builder builder) {
                builder.comment("罪孽囚笼配置");
                builder.push("the_prison_of_sin");

                // Bounded below by 1.0 with a default of 1.1; maxBonus is bounded below by 0 with
                // a default of 0.9, and decayFactor lies in 0..1 with a default of 0.01.
                BASE_MULTIPLIER = builder
                        .comment("基础加成")
                        .defineInRange("baseMultiplier", 1.1, 1.0, Double.MAX_VALUE);

                MAX_BONUS = builder
                        .comment("最大额外加成")
                        .defineInRange("maxBonus", 0.9, 0.0, Double.MAX_VALUE);

                DECAY_FACTOR = builder
                        .comment("衰减因子")
                        .defineInRange("decayFactor", 0.01, 0.0, 1);

                // The validator accepts only String elements, so every entry can be passed
                // straight to ResourceLocation.
                BLACKLIST = builder
                        .comment("属性黑名单(属性注册ID)，这些属性不会被罪孽囚笼效果影响",
                                "格式示例: [\"minecraft:generic.max_health\", \"minecraft:generic.attack_damage\"]")
                        .defineList("blacklist", Collections.emptyList(), o -> o instanceof String);

                builder.pop();
            }

            @Override
            public void loadConfig() {
                baseMultiplier = BASE_MULTIPLIER.get();
                maxBonus = MAX_BONUS.get();
                decayFactor = DECAY_FACTOR.get();

                // Clearing first drops ids removed since the last load; without it, a reload could
                // only ever add entries.
                blacklist.clear();
                BLACKLIST.get().forEach(id -> {
                    try {
                        // An id without a colon gets the minecraft namespace, so
                        // generic.max_health becomes minecraft:generic.max_health; duplicates
                        // collapse in the set.
                        blacklist.add(new ResourceLocation(id));
                    } catch (Exception e) {
                        // A malformed id, such as one with uppercase letters or spaces, throws; it
                        // is logged and skipped so the remaining entries still load.
                        ChapterOfYuusha3Core.LOGGER.error("黑名单中存在无效的属性ID格式: {}", id);
                    }
                });
            }
        }
    }
}
