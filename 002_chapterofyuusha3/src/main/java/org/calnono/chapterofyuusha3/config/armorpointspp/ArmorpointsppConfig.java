/*
 * Defines one client-side numeric entry and caches it as a float; its description ties the value
 * to a player health threshold for health bar rendering.
 */
package org.calnono.chapterofyuusha3.config.armorpointspp;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.CLIENT)
public class ArmorpointsppConfig extends BaseConfig {
    public static final String NAME = "armorpointspp";
    public static float armorpointsppHealthMaxEnabled;
    private static ForgeConfigSpec.DoubleValue ARMORPOINTSPP_HEALTH_MAX_ENABLED;

    public ArmorpointsppConfig() {
        super(NAME, ConfigType.CLIENT);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("Armorpointspp血条渲染配置");
        builder.push("armorpointsppSettings");
        // Stored as a double but capped at Float.MAX_VALUE, so the floatValue conversion in
        // loadConfig always stays finite; the default is 100000.0 and the floor is 0.0.
        ARMORPOINTSPP_HEALTH_MAX_ENABLED = builder.comment("当玩家生命值超过配置值时关闭血条渲染")
                .defineInRange("armorpointsppHealthMaxEnabled", 100000.0D, 0.0D, Float.MAX_VALUE);
        builder.pop();
    }

    @Override
    public void loadConfig() {
        armorpointsppHealthMaxEnabled =  ARMORPOINTSPP_HEALTH_MAX_ENABLED.get().floatValue();
    }
}
