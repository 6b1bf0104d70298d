/*
 * Builds the common-side Enigmatic Legacy tree down to the cursed scroll leaf, which defines a
 * base curse limit and a list of quest-to-bonus entries. As in the other parent nodes, each level
 * pushes a section and hands the builder on, and loadConfig walks down the same chain. The leaf
 * parses each 'id,count' string into a map from the FTB Quests hex id to an integer bonus, and it
 * logs and skips malformed entries.
 */
package org.calnono.chapterofyuusha3.config.enigmatic;

import com.google.common.collect.Lists;

import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class EnigmaticLegacyConfig extends BaseConfig
{
  public static final String NAME = "enigmatic_legacy";

  private final List<IConfig> subConfigs = createSubConfigs();

  public EnigmaticLegacyConfig()
  {
    super(NAME, IConfig.ConfigType.COMMON);
  }

  @Override
  protected void initConfig(final ForgeConfigSpec.Builder builder)
  {
    builder.comment("神秘遗物配置");
    builder.push("enigmatic_legacy");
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
        new Curios()
    );
  }

  public static class Curios extends BaseConfig
  {
    public static final String NAME = "curios";

    private final List<IConfig> subConfigs = createSubConfigs();

    public Curios()
    {
      super(NAME, IConfig.ConfigType.COMMON);
    }

    @Override
    protected void initConfig(final ForgeConfigSpec.Builder builder)
    {
      builder.comment("饰品配置");
      builder.push("curios");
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
          new CursedScroll()
      );
    }

    public static class CursedScroll extends BaseConfig
    {
      public static final String NAME = "cursed_scroll";

      public static int baseCurseCount;
      /**
       * loadConfig rebuilds this map in place, so code holding a reference to it sees the new
       * contents after a reload.
       */
      public static Map<Long, Integer> ftbCurseCount = new HashMap<>();

      private static ForgeConfigSpec.IntValue BASE_CURSE_COUNT;
      private static ForgeConfigSpec.ConfigValue<List<? extends String>> FTB_CURSE_COUNT;

      public CursedScroll()
      {
        super(NAME, IConfig.ConfigType.COMMON);
      }

      @Override
      protected void initConfig(final ForgeConfigSpec.Builder builder)
      {
        builder.comment("千咒卷轴配置");
        builder.push("cursed_scroll");
        BASE_CURSE_COUNT = builder
            .comment("基础诅咒生效上限")
            .defineInRange("baseCurseCount", 50, 0, Integer.MAX_VALUE);

        FTB_CURSE_COUNT = builder
            .comment(
                "完成指定任务提升诅咒生效上限配置列表，格式: '任务ID,数量'",
                "例如: '236157B049B38896,50' - 完成236157B049B38896任务后,诅咒数量上限提升50")
            .defineList("ftbCurseCount",
                Lists.newArrayList("236157B049B38896,50"),
                obj -> obj instanceof String
            );
        builder.pop();
      }

      @Override
      public void loadConfig()
      {
        baseCurseCount = BASE_CURSE_COUNT.get();
        // Cleared first so that entries removed from the file do not linger after a reload.
        ftbCurseCount.clear();

        // Any other exception stops parsing of the remaining entries, but the entries already put
        // and baseCurseCount stay set; only the exception message is logged.
        try
        {
          List<? extends String> configEntries = FTB_CURSE_COUNT.get();

          for (String configEntry : configEntries)
          {
            // split drops trailing empty strings, so '1A2B,' gives one part and fails the length
            // check; '1A2B,30,5' gives three parts and fails it too.
            String[] parts = configEntry.split(",");

            int expectedLength = 2;
            if (parts.length != expectedLength)
            {
              ChapterOfYuusha3Core.LOGGER.warn("无效的配置格式: {}, 需要{}个参数", configEntry, expectedLength);
              continue;
            }

            // Both halves are trimmed, so '1A2B , 30' reaches parseHexId as '1A2B' and parseInt as
            // '30'. When parseHexId yields no value, the entry is logged below and skipped.
            Optional<Long> questId = QuestObjectBase.parseHexId(parts[0].trim());
            if (questId.isPresent())
            {
              Long id = questId.get();
              int value;
              try
              {
                // parseInt accepts a sign, so '1A2B,-10' stores -10 when the id parses; a
                // duplicate id later in the list replaces the earlier value in the map.
                value = Integer.parseInt(parts[1].trim());
              } catch (NumberFormatException e)
              {
                ChapterOfYuusha3Core.LOGGER.error("无效的诅咒数量: {}", parts[1]);
                continue;
              }
              ftbCurseCount.put(id, value);
            } else
            {
              ChapterOfYuusha3Core.LOGGER.error("无效的任务ID: {}", parts[0]);
            }
          }
        } catch (Exception e)
        {
          ChapterOfYuusha3Core.LOGGER.error("加载千咒卷轴配置时发生错误: {}", e.getMessage());
        }
      }
    }
  }
}
