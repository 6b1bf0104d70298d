/*
 * Declares one client-side boolean that switches a battery HUD overlay, under the
 * powerOfTheVoidSettings section. initConfig registers the entry and keeps its handle, and
 * loadConfig copies the value into a public static field. loadConfig therefore works only after
 * initConfig has assigned the handle.
 */
package org.calnono.chapterofyuusha3.config.powerofthevoid;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.CLIENT)
public class PowerOfTheVoidClientConfig extends BaseConfig {
    public static final String NAME = "power_of_the_void_client";

    public PowerOfTheVoidClientConfig() {
        super(NAME, ConfigType.CLIENT);
    }

    // 客户端配置参数
    public static boolean batteryHudOverlayEnabled = true;

    // 客户端预定义参数
    private static ForgeConfigSpec.BooleanValue BATTERY_HUD_OVERLAY_ENABLED;

    @Override
    public void loadConfig() {
        batteryHudOverlayEnabled = BATTERY_HUD_OVERLAY_ENABLED.get();
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("虚空之力客户端相关配置");
        builder.push("powerOfTheVoidSettings");

        BATTERY_HUD_OVERLAY_ENABLED = builder.comment("是否渲染高斯能量条")
                .define("batteryHudOverlayEnabled",true);

        builder.pop();
    }
}
