/*
 * Defines two common-side booleans for elemental combat item data and mirrors them into public
 * static fields. The builder comments say that turning them off makes the attack and defence data
 * get created when the item is actually used, rather than when the item is created. loadConfig
 * depends on initConfig having assigned both handles first.
 */
package org.calnono.chapterofyuusha3.config.elemental_combat;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class ElementalCombatConfig extends BaseConfig
{
  public static final String NAME = "elemental_combat";

  public static boolean itemDefenseDataEnabled;
  public static boolean itemAttachDataEnabled;

  private static ForgeConfigSpec.BooleanValue ITEM_DEFENSE_DATA_ENABLED;
  private static ForgeConfigSpec.BooleanValue ITEM_ATTACH_DATA_ENABLED;

  public ElementalCombatConfig()
  {
    super(NAME, IConfig.ConfigType.COMMON);
  }

  @Override
  protected void initConfig(final ForgeConfigSpec.Builder builder)
  {
    builder.comment("元素战斗配置");
    builder.push("elementalCombatConfig");
    // Attack is defined before defence, so the entries appear in that order in the file; both
    // default to true.
    ITEM_ATTACH_DATA_ENABLED = builder
        .comment(
            "关闭元素战斗在物品创建时的攻击能力附加",
            "关闭后属性将会在真正使用时创建避免精妙背包磁力升级堆叠问题")
        .define("itemAttachDataEnabled", true);
    ITEM_DEFENSE_DATA_ENABLED = builder
        .comment(
            "关闭元素战斗在物品创建时的防御能力附加",
            "关闭后属性将会在真正使用时创建避免精妙背包磁力升级堆叠问题")
        .define("itemDefenseDataEnabled", true);
    builder.pop();
  }

  @Override
  public void loadConfig()
  {
    itemAttachDataEnabled = ITEM_ATTACH_DATA_ENABLED.get();
    itemDefenseDataEnabled = ITEM_DEFENSE_DATA_ENABLED.get();
  }
}
