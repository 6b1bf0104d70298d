/*
 * Builds a three-level common-side tree for the Enigmatic addons: the top node and the Effects
 * node only hold child lists, and the PureResistance leaf defines two double ratios. initConfig
 * pushes a section at each level and hands the same builder down, so the leaf entries land at
 * enigmaticAddons.effects.pureResistance. loadConfig walks the same chain, and the leaf narrows
 * its doubles into public static floats.
 */
package org.calnono.chapterofyuusha3.config.enigmatic;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class EnigmaticAddonsConfig extends BaseConfig
{
  public static final String NAME = "enigmatic_addons";

  private final List<IConfig> subConfigs = createSubConfigs();

  public EnigmaticAddonsConfig()
  {
    super(NAME, IConfig.ConfigType.COMMON);
  }

  @Override
  protected void initConfig(final ForgeConfigSpec.Builder builder)
  {
    builder.comment("神秘遗物附加配置");
    builder.push("enigmaticAddons");
    this.subConfigs.forEach(config -> config.init(builder, IConfig.ConfigType.COMMON));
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
        new Effects()
    );
  }

  /**
   * Intermediate node with no values of its own; its push and pop put the leaf one section deeper.
   */
  public static class Effects extends BaseConfig
  {
    public static final String NAME = "effects";

    private final List<IConfig> subConfigs = createSubConfigs();

    public Effects()
    {
      super(NAME, IConfig.ConfigType.COMMON);
    }

    @Override
    protected void initConfig(final ForgeConfigSpec.Builder builder)
    {
      builder.comment("药水效果配置");
      builder.push("effects");
      this.subConfigs.forEach(config -> config.init(builder, IConfig.ConfigType.COMMON));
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
          new PureResistance()
      );
    }

    public static class PureResistance extends BaseConfig
    {
      public static final String NAME = "pure_resistance";

      /**
       * Zero until loadConfig runs; after that, the configured ratio narrowed to float, so 0.2
       * becomes the nearest float, about 0.2000000030.
       */
      public static float damageReduction;
      public static float harmImmunity;

      private static ForgeConfigSpec.DoubleValue DAMAGE_REDUCTION;
      private static ForgeConfigSpec.DoubleValue HARM_IMMUNITY;

      public PureResistance()
      {
        super(NAME, IConfig.ConfigType.COMMON);
      }

      @Override
      protected void initConfig(final ForgeConfigSpec.Builder builder)
      {
        builder.comment("纯化抗性配置");
        builder.push("pureResistance");
        DAMAGE_REDUCTION = builder
            .comment("每级伤害减免")
            .defineInRange("damageReduction", 0.2D, 0.0D, 1.0D);
        HARM_IMMUNITY = builder
            .comment("每级伤害免疫概率")
            .defineInRange("harmImmunity", 0.2D, 0.0D, 1.0D);
        builder.pop();
      }

      @Override
      public void loadConfig()
      {
        // floatValue narrows the boxed Double that get() returns; the 0 to 1 range fits easily in
        // a float, so only precision is lost.
        damageReduction = DAMAGE_REDUCTION.get().floatValue();
        harmImmunity = HARM_IMMUNITY.get().floatValue();
      }
    }
  }
}
