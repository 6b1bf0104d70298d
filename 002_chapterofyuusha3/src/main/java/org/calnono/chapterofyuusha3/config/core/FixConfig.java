/*
 * Declares the common-side "fix" section with three boolean toggles and mirrors them into public
 * static fields that other code reads directly. initConfig registers the entries and keeps the
 * spec handles. loadConfig must run afterwards, because it reads those handles and they stay null
 * until initConfig assigns them.
 */
package org.calnono.chapterofyuusha3.config.core;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

public class FixConfig extends BaseConfig
{
  public static final String NAME = "fix";

  /**
   * Plain copies that loadConfig refreshes; until then they keep Java's default of false.
   */
  public static boolean enableSanitization;
  public static boolean enableItemStack;
  public static boolean logEnabled;

  private static ForgeConfigSpec.BooleanValue ENABLE_SANITIZATION;
  private static ForgeConfigSpec.BooleanValue ENABLE_ITEM_STACK;
  private static ForgeConfigSpec.BooleanValue LOG_ENABLE;

  protected FixConfig()
  {
    super(NAME, IConfig.ConfigType.COMMON);
  }

  @Override
  protected void initConfig(final ForgeConfigSpec.Builder builder)
  {
    builder.comment("修复配置");
    builder.push("FixSettings");
    ENABLE_SANITIZATION = builder
        .comment("是否启用非法属性修复")
        .define("enableSanitization", true);
    ENABLE_ITEM_STACK = builder
        .comment("是否启用物品堆叠修复，该修复会强制空nbt物品与无nbt物品相等来修复无法堆叠问题")
        .define("enableItemStack", true);
    LOG_ENABLE = builder
        .comment("是否允许打印日志")
        .define("logEnable", false);
    builder.pop();
  }

  @Override
  public void loadConfig()
  {
    enableSanitization = ENABLE_SANITIZATION.get();
    enableItemStack = ENABLE_ITEM_STACK.get();
    logEnabled = LOG_ENABLE.get();
  }
}
