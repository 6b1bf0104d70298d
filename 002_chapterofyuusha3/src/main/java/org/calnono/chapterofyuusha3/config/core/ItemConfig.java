/*
 * Builds the common-side item section as a parent node that holds no values and delegates to a
 * fixed list of child configs, currently one with the universal-unequip toggles. initConfig opens
 * the section, lets each child add its entries inside it, then closes it. loadConfig forwards to
 * each child in the same list order, and the child copies its spec values into public static
 * fields.
 */
package org.calnono.chapterofyuusha3.config.core;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

public class ItemConfig extends BaseConfig
{
  public static final String NAME = "item";

  /**
   * Built by the field initializer, which runs after the BaseConfig constructor returns; List.of
   * makes the list immutable.
   */
  private final List<IConfig> subConfigs = createSubConfigs();

  protected ItemConfig()
  {
    super(NAME, IConfig.ConfigType.COMMON);
  }

  @Override
  protected void initConfig(final ForgeConfigSpec.Builder builder)
  {
    builder.comment("物品配置");
    builder.push("itemSettings");
    // Every child gets the same builder, so each child's pushed section nests under itemSettings.
    this.subConfigs.forEach(iConfig -> iConfig.init(builder, IConfig.ConfigType.COMMON));
    builder.pop();
  }

  @Override
  public void loadConfig()
  {
    this.subConfigs.forEach(IConfig::loadConfig);
  }

  private List<IConfig> createSubConfigs()
  {
    return List.of(
        new UniversalUnequip()
    );
  }

  public static class UniversalUnequip extends BaseConfig
  {
    public static final String NAME = "universal_unequip";

    public static boolean enabled;
    public static boolean armorEnabled;

    private static ForgeConfigSpec.BooleanValue ENABLED;
    private static ForgeConfigSpec.BooleanValue ARMOR_ENABLED;

    protected UniversalUnequip()
    {
      super(NAME, IConfig.ConfigType.COMMON);
    }

    @Override
    protected void initConfig(final ForgeConfigSpec.Builder builder)
    {
      builder.comment("万用拆除器配置");
      builder.push("universalUnequip");
      ENABLED = builder
          .comment("是否启用")
          .define("enabled", true);
      ARMOR_ENABLED = builder
          .comment("是否允许卸下盔甲")
          .define("armorEnabled", true);
      builder.pop();
    }

    @Override
    public void loadConfig()
    {
      enabled = ENABLED.get();
      armorEnabled = ARMOR_ENABLED.get();
    }
  }
}
