/*
 * Defines one boolean entry, off by default, in a section of the common config and mirrors it into
 * a public static flag when loadConfig runs.
 */
package org.calnono.chapterofyuusha3.config.apotheosis_modern_ragnarok;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class ApotheosisModernRagnarokConfig extends BaseConfig {
    public static final String NAME = "apotheosis_modern_ragnarok";
    public static boolean posture_system_enabled;
    private static ForgeConfigSpec.BooleanValue POSTURE_SYSTEM_ENABLED;

    public ApotheosisModernRagnarokConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    public void loadConfig() {
        // The handle is assigned only in initConfig, so calling this earlier throws a
        // NullPointerException; later calls copy the currently loaded value.
        posture_system_enabled = POSTURE_SYSTEM_ENABLED.get();
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("现代化诸神黄昏配置");
        builder.push("apotheosisModernRagnarokSettings");
        POSTURE_SYSTEM_ENABLED = builder.comment("是否启用姿态系统")
                .define("posture_system_enabled", false);
        builder.pop();
    }
}
