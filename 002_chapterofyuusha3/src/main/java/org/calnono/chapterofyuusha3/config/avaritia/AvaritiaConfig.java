/*
 * Defines three boolean switches in a common config section and copies them into public static
 * flags on load; initConfig must run before loadConfig, since the handles start out null.
 */
package org.calnono.chapterofyuusha3.config.avaritia;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class AvaritiaConfig extends BaseConfig {
    public static final String NAME = "avaritia";
    public static boolean traceArrowExplode;
    public static boolean heavenArrowOnHitEntityBarrage;
    public static boolean infinitySwordStrength;
    private static ForgeConfigSpec.BooleanValue TRACE_ARROW_EXPLODE;
    private static ForgeConfigSpec.BooleanValue HEAVEN_ARROW_ON_HIT_ENTITY_BARRAGE;
    /**
     * Its config key is infinitySwordStrengthen, while the cached flag it feeds is
     * infinitySwordStrength.
     */
    private static ForgeConfigSpec.BooleanValue INFINITY_SWORD_STRENGTHEN;

    public AvaritiaConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    public void loadConfig() {
        // Each flag reads only its own handle, so the order of these assignments has no effect.
        traceArrowExplode = TRACE_ARROW_EXPLODE.get();
        heavenArrowOnHitEntityBarrage = HEAVEN_ARROW_ON_HIT_ENTITY_BARRAGE.get();
        infinitySwordStrength = INFINITY_SWORD_STRENGTHEN.get();
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("无尽贪婪配置");
        builder.push("avaritiaSettings");
        TRACE_ARROW_EXPLODE = builder.comment("跟踪箭是否会在消失时爆炸")
                .define("traceArrowExplode", false);
        // Unlike the other two switches, this one defaults to true, so a fresh config file starts
        // with it on.
        HEAVEN_ARROW_ON_HIT_ENTITY_BARRAGE = builder.comment("天堂箭是否在命中实体时也触发箭雨")
                .define("heavenArrowOnHitEntityBarrage", true);
        INFINITY_SWORD_STRENGTHEN = builder.comment("是否启用寰宇支配之剑强化,该强化会使被杀死实体的重生被无效")
                .define("infinitySwordStrengthen", false);
        builder.pop();
    }
}
