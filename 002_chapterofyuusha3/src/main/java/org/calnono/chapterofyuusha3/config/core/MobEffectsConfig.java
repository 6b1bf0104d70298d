/*
 * Builds the common-side mob effect section, which holds no values itself and passes the shared
 * builder to one child that defines the voidification damage and invulnerability options. The
 * parent's push and pop wrap the child's own section, which gives the path
 * mobEffectSettings.voidification. loadConfig forwards to the child, which copies the spec values
 * into public static int and boolean fields.
 */
package org.calnono.chapterofyuusha3.config.core;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

public class MobEffectsConfig extends BaseConfig
{
  public static final String NAME = "mob_effects";

  private final List<IConfig> subConfigs = createSubConfigs();

  protected MobEffectsConfig()
  {
    super(NAME, IConfig.ConfigType.COMMON);
  }

  @Override
  protected void initConfig(final ForgeConfigSpec.Builder builder)
  {
    builder.comment("药水效果配置");
    builder.push("mobEffectSettings");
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
        new Voidification()
    );
  }

  public static class Voidification extends BaseConfig
  {
    public static final String NAME = "voidification";

    /**
     * Stays 0 and false until loadConfig runs; after that it holds what the spec returned, which
     * the range below keeps between zero and Integer.MAX_VALUE.
     */
    public static int voidificationDamage;
    public static boolean voidificationNoInvulnerable;

    private static ForgeConfigSpec.IntValue VOIDIFICATION_DAMAGE;
    private static ForgeConfigSpec.BooleanValue VOIDIFICATION_NO_INVULNERABLE;

    public Voidification()
    {
      super(NAME, IConfig.ConfigType.COMMON);
    }

    @Override
    protected void initConfig(final ForgeConfigSpec.Builder builder)
    {
      builder.comment("空丝化效果配置");
      builder.push("voidification");
      VOIDIFICATION_DAMAGE = builder
          .comment("基础伤害")
          .defineInRange("voidificationDamage", 6, 0, Integer.MAX_VALUE);
      VOIDIFICATION_NO_INVULNERABLE = builder
          .comment("是否无视无敌时间")
          .define("voidificationNoInvulnerable", false);
      builder.pop();
    }

    @Override
    public void loadConfig()
    {
      voidificationDamage = VOIDIFICATION_DAMAGE.get();
      voidificationNoInvulnerable = VOIDIFICATION_NO_INVULNERABLE.get();
    }
  }
}
