/*
 * Holds three common switches for backpack upgrades that work with an RS network: deposit, pickup
 * and magnet. initConfig registers each one under sophisticatedBackpacksConfig with a default of
 * true. loadConfig copies them into public static fields for other code, and it needs the handles
 * that initConfig assigns.
 */
package org.calnono.chapterofyuusha3.config.sophisticatedbackpacks;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class SophisticatedBackpacksConfig extends BaseConfig {
    public SophisticatedBackpacksConfig() {
        super(NAME, ConfigType.COMMON);
    }

    //预设名
    public static final String NAME="sophisticated_backpacks";

    //预设参数
    public static boolean depositUpgradeRS;
    public static boolean rsPickupUpgrade;
    public static boolean rsMagnetUpgrade;

    //图层
    private static ForgeConfigSpec.BooleanValue DEPOSIT_UPGRADE_RS;
    private static ForgeConfigSpec.BooleanValue RS_PICKUP_UPGRADE;
    private static ForgeConfigSpec.BooleanValue RS_MAGNET_UPGRADE;

    @Override
    public void loadConfig() {
        depositUpgradeRS = DEPOSIT_UPGRADE_RS.get();
        rsPickupUpgrade = RS_PICKUP_UPGRADE.get();
        rsMagnetUpgrade = RS_MAGNET_UPGRADE.get();

    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("精妙背包配置");
        builder.push("sophisticatedBackpacksConfig");

        // The keys are the names stored in the config file, so renaming one drops any value
        // previously saved under it.
        DEPOSIT_UPGRADE_RS=builder.comment("是否启用卸货升级对rs终端生效")
                .define("depositUpgradeRS",true);
        RS_PICKUP_UPGRADE=builder.comment("是否启用RS拾取升级,使背包捡起的物品直接进入RS,会被任意磁铁升级覆盖")
                .define("rsPickupUpgrade",true);
        RS_MAGNET_UPGRADE=builder.comment("是否启用RS磁铁升级,自动捡起附近的物品进入RS")
                .define("rsMagnetUpgrade",true);

        builder.pop();
    }
}
