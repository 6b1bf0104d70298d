/*
 * Groups the common Power of the Void settings as a parent config that hands both phases to a
 * fixed list of child configs. initConfig opens one section, lets each child register its entries
 * inside it, then closes it. loadConfig asks each child to read its values. The only child,
 * BloodlettingSpellConfig, exposes its values as public static fields for other code to read.
 */
package org.calnono.chapterofyuusha3.config.powerofthevoid;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class PowerOfTheVoidCommonConfig extends BaseConfig {
    public static final String NAME = "power_of_the_void_common";

    public PowerOfTheVoidCommonConfig() {
        super(NAME, ConfigType.COMMON);
    }

    //配置信息
    private final List<IConfig> subConfigs = createSubConfigs();

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("虚空之力配置");
        builder.push("powerOfTheVoidCommonSettings");

        // Children are initialised while the section is pushed, so their entries nest under it,
        // and the pop below must come after this loop.
        subConfigs.forEach(iConfig -> iConfig.init(builder, ConfigType.COMMON));

        builder.pop();
    }

    @Override
    public void loadConfig() {
        subConfigs.forEach(IConfig::loadConfig);
    }

    private List<IConfig> createSubConfigs() {
        return Arrays.asList(
                new BloodlettingSpellConfig()

        );
    }

    public static class BloodlettingSpellConfig extends BaseConfig{
        public static final String NAME = "blood_letting_spell";

        protected BloodlettingSpellConfig() {
            super(NAME, ConfigType.COMMON);
        }

        //预设参数
        public static boolean Modify;
        public static float AbsorptionBaseCost;
        public static float HealthBaseCost;

        //预设图层
        private static ForgeConfigSpec.BooleanValue MODIFY;
        private static ForgeConfigSpec.DoubleValue ABSORPTION_BASE_COST;
        private static ForgeConfigSpec.DoubleValue HEALTH_BASE_COST;

        //配置初始化
        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("祭血仪式配置");
            builder.push("powerOfTheVoidCommonSettings");

            MODIFY=builder.comment("是否启用祭血仪式修改")
                    .define("modify",true);
            ABSORPTION_BASE_COST=builder.comment("伤害吸收消耗")
                    .defineInRange("absorption_base_cost", 100.0, 0, Float.MAX_VALUE);
            HEALTH_BASE_COST=builder.comment("生命值消耗")
                    .defineInRange("health_base_cost",5.0,0,Float.MAX_VALUE);

            builder.pop();

        }

        //配置读取
        @Override
        public void loadConfig() {
            Modify=MODIFY.get();
            AbsorptionBaseCost=ABSORPTION_BASE_COST.get().floatValue();
            HealthBaseCost=HEALTH_BASE_COST.get().floatValue();

        }
    }
}
