/*
 * Defines one common-side boolean under curiosSettings and copies it into a public static field on
 * load; the AutoRegisterConfig annotation marks it as a COMMON config.
 */
package org.calnono.chapterofyuusha3.config.curios;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class CuriosConfig extends BaseConfig
{
  public static final String NAME = "curios";

  public static boolean curioRightClickEquipmentEnabled;

  private static ForgeConfigSpec.BooleanValue CURIO_RIGHT_CLICK_EQUIP_ENABLED;

  public CuriosConfig()
  {
    super(NAME, IConfig.ConfigType.COMMON);
  }

  @Override
  public void loadConfig()
  {
    // Reads the handle that initConfig sets, so this must run after initConfig; before that the
    // handle is still null.
    curioRightClickEquipmentEnabled = CURIO_RIGHT_CLICK_EQUIP_ENABLED.get();
  }

  @Override
  protected void initConfig(final ForgeConfigSpec.Builder builder)
  {
    builder.comment("饰品栏配置");
    builder.push("curiosSettings");
    CURIO_RIGHT_CLICK_EQUIP_ENABLED = builder
        .comment("是否禁止手持饰品右击自动装备功能")
        .define("curioRightClickEquipmentEnabled", true);
    builder.pop();
  }
}
