/*
 * Builds the common-config section for this integration as a three-level nest. The outer config
 * pushes a section and hands the same builder to Enchantment, which pushes its own section and
 * hands it to Capturing, where two boolean entries are defined. Loading walks the same chain
 * downward, so Capturing copies both values into public static booleans that other code reads
 * without touching the spec. Defining must come before loading, because the value handles stay
 * null until initConfig has run.
 */
package org.calnono.chapterofyuusha3.config.apotheosis;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class ApotheosisConfig extends BaseConfig {
    public static final String NAME = "apotheosis";
    /**
     * Built in the field initializer, which runs after the super constructor call and before the
     * constructor body; List.of makes the list fixed.
     */
    private final List<IConfig> subConfigs = createSubConfigs();

    public ApotheosisConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("神话配置");
        builder.push("apotheosisSettings");
        // Children define their entries while this section is pushed, so their paths nest under
        // apotheosisSettings; the pop afterwards keeps later entries on the same builder out of
        // this section.
        subConfigs.forEach(config -> config.init(builder, ConfigType.COMMON));
        builder.pop();
    }

    @Override
    public void loadConfig() {
        subConfigs.forEach(IConfig::loadConfig);
    }

    private List<IConfig> createSubConfigs() {
        return List.of(new Enchantment());
    }

    public static class Enchantment extends BaseConfig {
        public static final String NAME = "enchantment";
        private final List<IConfig> subConfigs = createSubConfigs();

        protected Enchantment() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("附魔配置");
            builder.push("enchantmentSettings");
            subConfigs.forEach(config -> config.init(builder, ConfigType.COMMON));
            builder.pop();
        }

        @Override
        public void loadConfig() {
            subConfigs.forEach(IConfig::loadConfig);
        }

        private List<IConfig> createSubConfigs() {
            return List.of(new Capturing());
        }

        public static class Capturing extends BaseConfig {
            public static final String NAME = "capturing";
            /**
             * Set only in loadConfig; until then they hold the Java default false, which matches
             * both defined defaults.
             */
            public static boolean bowEnabled;
            public static boolean wandEnabled;
            private static ForgeConfigSpec.BooleanValue BOW_ENABLED;
            private static ForgeConfigSpec.BooleanValue WAND_ENABLED;

            public Capturing() {
                super(NAME, ConfigType.COMMON);
            }

            @Override
            public void loadConfig() {
                bowEnabled = BOW_ENABLED.get();
                wandEnabled = WAND_ENABLED.get();
            }

            @Override
            protected void initConfig(ForgeConfigSpec.Builder builder) {
                builder.comment("捕捉配置");
                builder.push("capturingEnchantSettings");
                BOW_ENABLED = builder.comment("是否允许捕捉附魔附加在弓上")
                        .define("bowEnabled", false);
                WAND_ENABLED = builder.comment("是否允许捕捉附魔附加在铁魔法法杖和诡厄法杖上")
                        .define("wandEnabled", false);
                builder.pop();
            }
        }
    }
}
