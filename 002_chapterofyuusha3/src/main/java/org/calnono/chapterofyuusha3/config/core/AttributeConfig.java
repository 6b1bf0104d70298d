/*
 * Reads attribute-punishment rules from the common config and turns each "monitor,punished" string
 * into a map from a monitored Attribute to the set of Attributes it punishes. It also hosts the
 * excessive-treatment limit as a sub-section. initConfig registers the sub-section first and then
 * the rule list, both under attributeSettings. loadConfig loads the sub-section and then rebuilds
 * the map, which requires initConfig to have assigned the handles already.
 */
package org.calnono.chapterofyuusha3.config.core;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

public class AttributeConfig extends BaseConfig {
    public static final String NAME = "attribute";

    private final List<IConfig> subConfigs = createSubConfigs();

    /**
     * Rebuilt from scratch on each load. A monitor that appears in several rules collects all of
     * its punished attributes in one set.
     */
    public static Map<Attribute, Set<Attribute>> attributePunishment = new HashMap<>();

    private static ForgeConfigSpec.ConfigValue<List<? extends String>> ATTRIBUTE_PUNISHMENT;

    protected AttributeConfig() {
        super(NAME, IConfig.ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("属性配置");
        builder.push("attributeSettings");

        // Defined before the list, so the sub-section comes first inside attributeSettings.
        subConfigs.forEach(config -> config.init(builder, IConfig.ConfigType.COMMON));

        ATTRIBUTE_PUNISHMENT = builder.comment(
                "属性惩罚配置",
                "当配置的前一个属性小于等于0时,后一个属性会被附加一个 *0 的最终乘区"
        ).defineList(
                "attributePunishment",
                Lists.newArrayList("irons_spellbooks:max_mana,minecraft:generic.attack_speed"),
                obj -> obj instanceof String
        );

        builder.pop();
    }

    @Override
    public void loadConfig() {
        subConfigs.forEach(IConfig::loadConfig);

        parseAttributePunishment();
    }

    private void parseAttributePunishment() {
        List<? extends String> configList = ATTRIBUTE_PUNISHMENT.get();
        // Clearing here drops rules that were removed from the config since the last load.
        attributePunishment.clear();

        for (String config : configList) {
            // Null or blank entries are skipped with a warning and are never split.
            if (config == null || config.trim().isEmpty()) {
                ChapterOfYuusha3Core.LOGGER.warn("属性惩罚配置 无效的配置,检查配置中是否出现空行");
                continue;
            }

            // Exactly one comma is required. "a:x,b:y" gives two parts; "a:x,b:y,c:z" gives three
            // and is logged and skipped. Spaces around the comma are removed by the per-part trim
            // below.
            String[] parts = config.split(",");
            if (parts.length != 2) {
                ChapterOfYuusha3Core.LOGGER.error("属性惩罚配置格式错误: {}, 应为: 监控属性,被惩罚属性", config);
                continue;
            }

            Attribute monitorAttr = getAttributeById(parts[0].trim());
            Attribute punishedAttr = getAttributeById(parts[1].trim());

            // Both lookups are logged independently, so a line with two bad IDs reports both. The
            // rule is stored only when both IDs resolve.
            if (monitorAttr == null) {
                ChapterOfYuusha3Core.LOGGER.error("属性惩罚配置,监控属性不存在: {}", parts[0].trim());
            }
            if (punishedAttr == null) {
                ChapterOfYuusha3Core.LOGGER.error("属性惩罚配置,被惩罚属性不存在: {}", parts[1].trim());
            }

            if (monitorAttr != null && punishedAttr != null) {
                // computeIfAbsent creates the set the first time a monitor is seen. A repeated
                // pair is absorbed by the set.
                attributePunishment.computeIfAbsent(monitorAttr, k -> Sets.newHashSet()).add(punishedAttr);
            }
        }
    }

    private Attribute getAttributeById(String id) {
        // A null location returns null without touching the registry. Any other null result falls
        // through to the caller's null checks.
        ResourceLocation location = ResourceLocation.m_135820_(id);
        return location == null ? null : ForgeRegistries.ATTRIBUTES.getValue(location);
    }

    private List<IConfig> createSubConfigs() {
        return List.of(
                new CY3$ExcessiveTreatment()
        );
    }

    public static class CY3$ExcessiveTreatment extends BaseConfig {
        public static final String NAME = "cy3_excessive_treatment";

        public static float limit;

        private static ForgeConfigSpec.DoubleValue LIMIT;

        protected CY3$ExcessiveTreatment() {
            super(NAME, IConfig.ConfigType.COMMON);
        }

        @Override
        public void loadConfig() {
            limit = LIMIT.get().floatValue();
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("CY3过量治疗配置");
            builder.push("cy3_excessiveTreatmentSettings");

            // Scaled by the entity's max health according to the option text. At 20 max health,
            // the default of 1.0 allows up to 20 and 0 turns the feature off; the upper bound is
            // 100.
            LIMIT = builder.comment(
                    "过量治疗属性最大护盾值,1=当前实体最大生命值,0=禁用功能"
            ).defineInRange(
                    "limit",
                    1.0,
                    0.0,
                    100.0
            );

            builder.pop();
        }
    }
}
