/*
 * Declares the common-side options for seven accessory features and keeps each feature's current
 * values in static fields that other code reads directly. CuriosConfig is a container: its
 * constructor builds a fixed list of sub-configs, and every lifecycle call is forwarded to each of
 * them in list order. initConfig defines the options inside nested builder sections, and
 * loadConfig copies the resulting config values into the static fields. serializeToNBT and
 * deserializeNBT move those fields to and from a CompoundTag, with one child tag per sub-config.
 * TaskExpert additionally parses string list entries into typed attribute, effect and slot reward
 * records.
 */
package org.calnono.chapterofyuusha3.config.core;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;
import org.jetbrains.annotations.NotNull;

/**
 * 饰品配置类
 * 采用子配置管理模式，每个子配置负责处理特定的饰品逻辑
 *
 */
public class CuriosConfig extends BaseConfig {
    /**
     * Section name passed to the base constructor; the sub-configs pass their own NAME the same
     * way.
     */
    public static final String NAME = "cy3_curios";
    // 子配置列表
    private final List<IConfig> subConfigs;

    /**
     * subConfigs is read by initConfig, loadConfig and both NBT methods, so it has to be assigned
     * before any of them runs.
     */
    protected CuriosConfig() {
        super(NAME, ConfigType.COMMON);
        this.subConfigs = createSubConfigs();
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("饰品配置");
        // Every sub-config pushes its own section inside this one and pops it again, so the single
        // pop below returns the builder to the level it started at.
        builder.push("CY3_curiosSettings");

        // 初始化所有子配置
        subConfigs.forEach(config -> config.init(builder, ConfigType.COMMON));

        builder.pop();
    }

    /**
     * Forwards to each sub-config in list order; each one copies its builder values into static
     * fields, so its initConfig must already have run.
     */
    @Override
    public void loadConfig() {
        // 加载所有子配置
        subConfigs.forEach(IConfig::loadConfig);
    }

    @Override
    public CompoundTag serializeToNBT() {
        CompoundTag tag = new CompoundTag();

        // Each sub-config's tag is nested under the key its getConfigName returns, so two
        // sub-configs reporting the same name would overwrite each other here.
        for (IConfig config : subConfigs)
            tag.m_128365_(config.getConfigName(), config.serializeToNBT());


        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // A sub-config whose key is absent from the tag is skipped and keeps its current values,
        // so a partial tag only updates the entries it contains.
        for (IConfig config : subConfigs)
            if (tag.m_128441_(config.getConfigName())) config.deserializeNBT(tag.m_128469_(config.getConfigName()));

    }

    /**
     * 创建所有子配置实例
     *
     */
    private List<IConfig> createSubConfigs() {
        // The list order sets both the order of the config sections and the order of forwarded
        // calls. Arrays.asList returns a fixed-size list, so adding or removing sub-configs means
        // changing this method.
        return Arrays.asList(
                new Adaptation(),
                new PowerOfTitans(),
                new ExcessiveTreatment(),
                new CY3$ExcessiveTreatment(),
                new MemoryAmulet(),
                new TaskExpert(),
                new DrawPower()
        );
    }

    /**
     * 适应配置
     */
    public static class Adaptation extends BaseConfig {
        /**
         * Adaptation options. The value handles and the cached fields are static, so the most
         * recent initConfig and loadConfig calls decide what every reader sees.
         */
        public static final String NAME = "adaptation";
        private static DoubleValue ADAPTATION_EFFICIENCY;
        private static IntValue TICK_DURATION;

        public static float adaptationEfficiency;
        public static int tickDuration;

        protected Adaptation() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            // Each field is overwritten only when the m_128441_ check on its key passes; otherwise
            // the value from the last load or sync stays in place.
            if (tag.m_128441_("adaptation_efficiency")) adaptationEfficiency = tag.m_128457_("adaptation_efficiency");


            if (tag.m_128441_("tick_duration"))
                tickDuration = tag.m_128451_("tick_duration");

        }

        @Override
        public void loadConfig() {
            // The double option is narrowed to float here and written back as a float in
            // serializeToNBT, so the NBT round trip keeps float precision.
            adaptationEfficiency = ADAPTATION_EFFICIENCY.get().floatValue();
            tickDuration = TICK_DURATION.get();
        }

        @Override
        public CompoundTag serializeToNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128350_("adaptation_efficiency", adaptationEfficiency);
            tag.m_128405_("tick_duration", tickDuration);

            return tag;
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("适应配置");
            builder.push("adaptationSettings");

            // Following the formula in the option comment, with the default 0.1 and 5 hits the
            // factor is 1/(1 + 0.5) ≈ 0.67. The range 0 to 1 keeps the denominator at 1 or higher.
            ADAPTATION_EFFICIENCY = builder
                    .comment("适应效率：公式为:1/(1 + 配置值 * 受伤次数)")
                    .defineInRange("adaptationEfficiency", 0.1f, 0.0, 1.0);

            // A value of 0 is inside the allowed range.
            TICK_DURATION = builder
                    .comment("适应消失的tick数。当实体有一段时间没受到对应类型的伤害时适应就会消失")
                    .defineInRange("tickDuration", 100, 0, Integer.MAX_VALUE);

            builder.pop();
        }
    }

    /**
     * 泰坦之力配置
     */
    public static class PowerOfTitans extends BaseConfig {
        public static final String NAME = "power_of_titans";

        // 配置值
        private static DoubleValue LOW_HEALTH_THRESHOLD;
        /**
         * Each DoubleValue handle is bound in initConfig and read in loadConfig, which copies it
         * into the matching cached field below.
         */
        private static DoubleValue HEALTH_BASE;
        private static DoubleValue PENALTY_MULTIPLIER;
        private static DoubleValue DAMAGE_COEFFICIENT;
        private static DoubleValue DAMAGE_BASE;
        private static DoubleValue DAMAGE_EXPONENT;

        // 缓存值
        public static double lowHealthThreshold;
        /**
         * Only lowHealthThreshold is kept as a double. The others are narrowed to float, and that
         * type split also decides which tag methods serializeToNBT and deserializeNBT use for each
         * key.
         */
        public static float healthBase;
        public static float penaltyMultiplier;
        public static float damageCoefficient;
        public static float damageBase;
        public static float damageExponent;

        protected PowerOfTitans() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("泰坦之力配置");
            builder.push("powerOfTitans");

            // A fraction between 0 and 1, read against the bound described in the option comment.
            LOW_HEALTH_THRESHOLD = builder
                    .comment("惩罚应用生命值阈值")
                    .defineInRange("lowHealthThreshold", 0.8, 0.0, 1.0);

            // The minimum of 1.0 keeps maxHealth/healthBase in the written formula from dividing
            // by zero.
            HEALTH_BASE = builder
                    .comment("生命系数")
                    .defineInRange("healthBase", 100.0, 1.0, Float.MAX_VALUE);

            PENALTY_MULTIPLIER = builder
                    .comment("惩罚比例，在当前生命值低于lowHealthThreshold时造成的伤害减少，默认减少80%")
                    .defineInRange("penaltyMultiplier", 0.8, 0.0, 1.0);

            // Worked example using the defaults and the formula in this comment: maxHealth 200
            // gives 200/100 = 2, 2^0.7 ≈ 1.62, 5 × 1.62 ≈ 8.1, plus 0.5 ≈ 8.6.
            DAMAGE_COEFFICIENT = builder
                    .comment("攻击系数,伤害增加公式是=0.5 + damageCoefficient * pow(maxHealth/healthBase,damageExponent)")
                    .defineInRange("damageCoefficient", 5.0, 0.0, Float.MAX_VALUE);

            DAMAGE_BASE = builder
                    .comment("基础增加攻击力")
                    .defineInRange("damageBase", 0.5, 0.0, Float.MAX_VALUE);

            // The lower bound of 0.01 keeps the exponent positive, so a larger health ratio never
            // lowers the result of the written formula.
            DAMAGE_EXPONENT = builder
                    .comment("指数系数")
                    .defineInRange("damageExponent", 0.7, 0.01, Float.MAX_VALUE);


            builder.pop();
        }

        @Override
        public void loadConfig() {
            // The double value is stored without narrowing, matching the double tag methods used
            // for low_health_threshold.
            lowHealthThreshold = LOW_HEALTH_THRESHOLD.get();
            healthBase = HEALTH_BASE.get().floatValue();
            penaltyMultiplier = PENALTY_MULTIPLIER.get().floatValue();
            damageCoefficient = DAMAGE_COEFFICIENT.get().floatValue();
            damageBase = DAMAGE_BASE.get().floatValue();
            damageExponent = DAMAGE_EXPONENT.get().floatValue();
        }

        @Override
        public CompoundTag serializeToNBT() {
            CompoundTag tag = new CompoundTag();
            // The NBT keys are snake_case names that differ from the config option names, and
            // deserializeNBT must use exactly the same keys.
            tag.m_128347_("low_health_threshold", lowHealthThreshold);
            tag.m_128350_("health_base", healthBase);
            tag.m_128350_("penalty_multiplier", penaltyMultiplier);
            tag.m_128350_("damage_coefficient", damageCoefficient);
            tag.m_128350_("damage_base", damageBase);
            tag.m_128350_("damage_exponent", damageExponent);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag compound) {
            // Each key is applied independently, so a tag holding only some keys updates only
            // those fields.
            if (compound.m_128441_("low_health_threshold"))
                lowHealthThreshold = compound.m_128459_("low_health_threshold");

            if (compound.m_128441_("health_base")) healthBase = compound.m_128457_("health_base");

            if (compound.m_128441_("penalty_multiplier"))
                penaltyMultiplier = compound.m_128457_("penalty_multiplier");

            if (compound.m_128441_("damage_coefficient"))
                damageCoefficient = compound.m_128457_("damage_coefficient");

            if (compound.m_128441_("damage_base")) damageBase = compound.m_128457_("damage_base");

            if (compound.m_128441_("damage_exponent")) damageExponent = compound.m_128457_("damage_exponent");
        }
    }

    /**
     * 神话过量治疗配置
     */
    public static class ExcessiveTreatment extends BaseConfig {
        /**
         * Holds a single value. This class overrides only initConfig and loadConfig, so the static
         * value is filled from the config file alone.
         */
        public static final String NAME = "excessive_treatment";
        private static DoubleValue VALUE;
        public static double value;

        protected ExcessiveTreatment() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("神话过量治疗配置");
            builder.push("ExcessiveTreatment");

            VALUE = builder
                    .comment("饰品属性基础值")
                    .defineInRange("value", 0.01, 0.0, Double.MAX_VALUE);

            builder.pop();
        }

        @Override
        public void loadConfig() {
            // Must run after initConfig has bound VALUE, otherwise the static handle is still
            // null.
            value = VALUE.get();
        }
    }

    /**
     * Same shape as ExcessiveTreatment, but it uses its own NAME, its own config section and a
     * default of 0.50 instead of 0.01. The two classes do not share any static fields.
     */
    public static class CY3$ExcessiveTreatment extends BaseConfig {
        public static final String NAME = "cy3_excessive_treatment";
        private static DoubleValue VALUE;
        public static double value;

        protected CY3$ExcessiveTreatment() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        public void loadConfig() {
            value = VALUE.get();
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("过量治疗配置");
            builder.push("CY3_ExcessiveTreatment");

            VALUE = builder
                    .comment("饰品属性基础值")
                    .defineInRange("value", 0.50, 0.0, Double.MAX_VALUE);

            builder.pop();
        }
    }

    /**
     * Options for the memory-sensing amulet. The low threshold is capped at 0.49 and the high
     * threshold starts at 0.51, so the low threshold is always strictly below the high one.
     */
    public static class MemoryAmulet extends BaseConfig {
        public static final String NAME = "memory_amulet";
        private static DoubleValue MIN_DAMAGE_BONUS;
        private static DoubleValue MAX_DAMAGE_BONUS;
        private static DoubleValue LOW_MEMORY_THRESHOLD;
        private static DoubleValue HIGH_MEMORY_THRESHOLD;
        /**
         * These fields are boxed Doubles and stay null until loadConfig runs. serializeToNBT
         * unboxes them, so loadConfig or deserializeNBT must come first.
         */
        public static Double minDamageBonus;
        public static Double maxDamageBonus;
        public static Double lowMemoryThreshold;
        public static Double highMemoryThreshold;

        protected MemoryAmulet() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        public void loadConfig() {
            // Each getter result is stored as-is in the boxed fields, without narrowing to float.
            minDamageBonus = MIN_DAMAGE_BONUS.get();
            maxDamageBonus = MAX_DAMAGE_BONUS.get();
            lowMemoryThreshold = LOW_MEMORY_THRESHOLD.get();
            highMemoryThreshold = HIGH_MEMORY_THRESHOLD.get();
        }

        @Override
        public CompoundTag serializeToNBT() {
            CompoundTag tag = new CompoundTag();
            // The keys are the camelCase field names, unlike the snake_case keys used by the other
            // sub-configs.
            tag.m_128347_("minDamageBonus", minDamageBonus);
            tag.m_128347_("maxDamageBonus", maxDamageBonus);
            tag.m_128347_("lowMemoryThreshold", lowMemoryThreshold);
            tag.m_128347_("highMemoryThreshold", highMemoryThreshold);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            // A missing key leaves the field unchanged, and that includes leaving it null if
            // nothing has been loaded yet.
            if (nbt.m_128441_("minDamageBonus")) minDamageBonus = nbt.m_128459_("minDamageBonus");
            if (nbt.m_128441_("maxDamageBonus")) maxDamageBonus = nbt.m_128459_("maxDamageBonus");
            if (nbt.m_128441_("lowMemoryThreshold")) lowMemoryThreshold = nbt.m_128459_("lowMemoryThreshold");
            if (nbt.m_128441_("highMemoryThreshold")) highMemoryThreshold = nbt.m_128459_("highMemoryThreshold");
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("内存感知护符配置");
            builder.push("MemoryAmulet");

            // Allowed range is 0 to 1, while maxDamageBonus has no upper bound.
            MIN_DAMAGE_BONUS = builder
                    .comment("低内存减伤")
                    .defineInRange("minDamageBonus", 1.0, 0.0, 1.0);

            MAX_DAMAGE_BONUS = builder
                    .comment("高内存增伤")
                    .defineInRange("maxDamageBonus", 1.0, 0.0, Double.MAX_VALUE);

            LOW_MEMORY_THRESHOLD = builder
                    .comment("低内存阈值")
                    .defineInRange("lowMemoryThreshold", 0.3, 0.0, 0.49);

            HIGH_MEMORY_THRESHOLD = builder
                    .comment("高内存阈值")
                    .defineInRange("highMemoryThreshold", 0.8, 0.51, 1.0);

            builder.pop();
        }
    }

    /**
     * Turns two string lists into parsed records. Entries that fail to parse are logged and
     * skipped, so the public lists hold only the entries that parsed successfully.
     */
    public static class TaskExpert extends BaseConfig {
        public static final String NAME = "task_expert";
        /**
         * These public lists are shared with readers and are cleared and refilled in place on
         * every load, so a reader holding a reference sees the new contents.
         */
        public static List<AttributeConfig> ATTRIBUTE_CONFIGS = Lists.newArrayList();
        public static List<StageRewardConfig> STAGE_REWARD_CONFIGS = Lists.newArrayList();
        /**
         * Both handles are assigned in initConfig; loadConfig reads them and throws if initConfig
         * has not run.
         */
        private static ConfigValue<List<? extends String>> ATTRIBUTES_CONFIG;
        private static ConfigValue<List<? extends String>> STAGE_REWARDS_CONFIG;

        protected TaskExpert() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            // Both lists use a validator that only checks that each element is a String; format
            // checking happens later, in loadConfig.
            builder.comment("任务达人饰品配置");
            builder.push("TaskExpert");

            // 属性配置
            ATTRIBUTES_CONFIG = builder
                    .comment(
                            "属性配置列表，格式: 'modid:attribute_name,operation,per_task_gain,max_gain'",
                            "操作类型: 0=加法, 1=乘法, 2=独立乘法",
                            "例如: 'minecraft:generic.max_health,0,1.0,20.0' - 生命值加成，每任务+1，上限20",
                            "例如: 'minecraft:generic.attack_damage,1,0.1,2.0' - 攻击伤害倍乘，每任务+10%，上限200%"
                    )
                    .defineList("attributes",
                            Lists.newArrayList(
                                    "minecraft:generic.max_health,0,2.0,40.0",   // 生命值加成
                                    "minecraft:generic.attack_damage,1,0.05,1.0", // 攻击伤害
                                    "minecraft:generic.movement_speed,2,0.01,0.5" // 移动速度
                            ),
                            entry -> entry instanceof String);

            // 阶段奖励配置
            STAGE_REWARDS_CONFIG = builder
                    .comment(
                            "阶段奖励配置列表，格式: '任务数量,奖励类型,参数...'",
                            "奖励类型: attribute=属性奖励, effect=状态效果奖励, curios=槽位奖励",
                            "属性奖励格式: '任务数量,attribute,属性ID,操作类型,增益值'",
                            "例如: '10,attribute,minecraft:generic.attack_speed,1,0.1' - 完成10个任务后，攻击速度+10%",
                            "状态效果格式: '任务数量,effect,效果ID,效果等级'",
                            "例如: '25,effect,minecraft:strength,0' - 完成25个任务后，获得力量I效果",
                            "槽位奖励格式: '任务数量,curios,槽位id,操作类型,数值",
                            "例如: '30,curios,ring,0,2' - 完成30个任务后,获得1个戒指槽位"
                    )
                    .defineList("stage_rewards",
                            Lists.newArrayList(
                                    "10,attribute,minecraft:generic.attack_speed,1,0.1",
                                    "25,effect,minecraft:strength,0",
                                    "50,attribute,minecraft:generic.armor,0,2.0",
                                    "100,effect,minecraft:resistance,1",
                                    "125,curios,ring,0,2"
                            ),
                            entry -> entry instanceof String);

            builder.pop();
        }

        /**
         * Clearing first makes a reload replace the lists instead of appending duplicate entries.
         */
        @Override
        public void loadConfig() {
            // 清空现有配置
            ATTRIBUTE_CONFIGS.clear();
            STAGE_REWARD_CONFIGS.clear();

            // The parsers already catch their own exceptions, so this outer catch mainly covers
            // the list getters. If it fires, the lists keep whatever was added before the failure.
            try {
                // 加载属性配置
                List<? extends String> configEntries = ATTRIBUTES_CONFIG.get();
                // Example: "minecraft:generic.max_health,0,2.0,40.0" becomes an ADDITION-type
                // entry with 2.0 gained per task and a cap of 40.0.
                for (String entry : configEntries) {
                    AttributeConfig config = parseAttributeEntry(entry);
                    if (config != null) ATTRIBUTE_CONFIGS.add(config);
                }

                // 加载阶段奖励配置
                List<? extends String> rewardEntries = STAGE_REWARDS_CONFIG.get();
                for (String entry : rewardEntries) {
                    StageRewardConfig rewardConfig = parseStageRewardEntry(entry);
                    // The stage rewards are appended in file order; they are not sorted by task
                    // threshold.
                    if (rewardConfig != null) STAGE_REWARD_CONFIGS.add(rewardConfig);
                }

                ChapterOfYuusha3Core.LOGGER.info("成功加载 {} 个任务达人属性配置, {} 个阶段奖励配置",
                        ATTRIBUTE_CONFIGS.size(), STAGE_REWARD_CONFIGS.size());
            } catch (Exception e) {
                ChapterOfYuusha3Core.LOGGER.error("加载任务达人配置时发生错误: {}", e.getMessage());
            }
        }


        /**
         * 解析属性配置条目
         * 格式: "modid:attribute,operation,per_task_gain,max_gain"
         *
         * @param entry 配置条目字符串
         * @return 解析后的配置，失败返回null
         */
        private AttributeConfig parseAttributeEntry(String entry) {
            // Attribute list entries always carry a fourth field for the cap.
            return parseAttributeEntry(entry, true);
        }

        /**
         * 解析阶段奖励配置条目
         * 格式: "任务数量,奖励类型,后续参数..."
         */
        private StageRewardConfig parseStageRewardEntry(String entry) {
            try {
                // String.split drops trailing empty strings, so "10,attribute," yields 2 parts and
                // is rejected by the check below.
                String[] parts = entry.split(",");
                if (parts.length < 3) {
                    ChapterOfYuusha3Core.LOGGER.warn("无效的阶段奖励配置格式: {}, 至少需要3个参数", entry);
                    return null;
                }

                // A non-numeric threshold throws NumberFormatException, which the first catch logs
                // with the entry text.
                int taskThreshold = Integer.parseInt(parts[0].trim());
                // Lower-casing the type lets "Effect" or "CURIOS" select the same branch as the
                // lower-case form.
                String rewardTypeStr = parts[1].trim().toLowerCase();

                // Zero and negative thresholds are rejected here, before the type-specific parser
                // is called.
                if (taskThreshold <= 0) {
                    ChapterOfYuusha3Core.LOGGER.warn("任务阈值必须大于0: {}", taskThreshold);
                    return null;
                }

                // The type-specific parsers check the exact part count themselves, and their
                // parseInt failures propagate to the catches below.
                return switch (rewardTypeStr) {
                    case "attribute" -> parseAttributeReward(taskThreshold, parts);
                    case "effect" -> parseEffectReward(taskThreshold, parts);
                    case "curios" -> parseCuriosReward(taskThreshold, parts);
                    default -> {
                        ChapterOfYuusha3Core.LOGGER.warn("未知的奖励类型: {}", rewardTypeStr);
                        yield null;
                    }
                };
            } catch (NumberFormatException e) {
                ChapterOfYuusha3Core.LOGGER.warn("数值格式错误在阶段奖励配置: {}, 错误: {}", entry, e.getMessage());
            } catch (Exception e) {
                ChapterOfYuusha3Core.LOGGER.warn("解析阶段奖励配置时发生错误: {}, 错误: {}", entry, e.getMessage());
            }
            // Reached only after a caught exception; every other path has already returned.
            return null;
        }

        /**
         * 解析属性奖励
         */
        private StageRewardConfig parseAttributeReward(int threshold, String[] parts) {
            // Example: "10,attribute,minecraft:generic.attack_speed,1,0.1" has 5 parts; it becomes
            // a MULTIPLY_BASE-style operation 1 reward with a gain of 0.1.
            if (parts.length != 5) { // 格式: 任务数量,attribute,属性,操作,增益
                ChapterOfYuusha3Core.LOGGER.warn("属性奖励配置需要5个参数，实际: {}", parts.length);
                return null;
            }

            // 复用原有的属性配置解析
            String attributeEntry = String.join(",",
                    parts[2].trim(), // 属性ID
                    parts[3].trim(), // 操作类型
                    parts[4].trim()  // 增益值
            );

            // The three fields are rejoined as "id,operation,gain" and parsed with hasMaxGain
            // false. This reuses the same operation-range and registry checks, and the cap becomes
            // Double.MAX_VALUE and is ignored.
            AttributeConfig attributeConfig = parseAttributeEntry(attributeEntry, false);
            if (attributeConfig == null) return null;

            ChapterOfYuusha3Core.LOGGER.debug("解析属性阶段奖励: 任务{} -> {} 操作: {}, 增益: {}",
                    threshold, attributeConfig.attribute(), attributeConfig.operation(), attributeConfig.perTaskGain());

            // Only the attribute, the operation and perTaskGain are kept; the parsed gain value is
            // used as the reward's gainValue.
            return new StageRewardConfig(threshold, RewardType.ATTRIBUTE,
                    attributeConfig.attribute(), attributeConfig.operation(), attributeConfig.perTaskGain());
        }

        /**
         * 解析状态效果奖励
         */
        private StageRewardConfig parseEffectReward(int threshold, String[] parts) {
            // Example: "25,effect,minecraft:strength,0" has 4 parts and gives level 0.
            if (parts.length != 4) { // 格式: 任务数量,effect,效果ID,等级
                ChapterOfYuusha3Core.LOGGER.warn("状态效果奖励配置需要4个参数，实际: {}", parts.length);
                return null;
            }

            String effectId = parts[2].trim();
            // A non-numeric level throws here and is logged by the caller's NumberFormatException
            // catch.
            int level = Integer.parseInt(parts[3].trim());

            if (level < 0) {
                ChapterOfYuusha3Core.LOGGER.warn("效果等级不能为负数: {}", level);
                return null;
            }

            // An id that ResourceLocation rejects throws, and the exception reaches the caller's
            // general catch; an id that parses but is not registered leads to the null check
            // below.
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectId));
            if (effect == null) {
                ChapterOfYuusha3Core.LOGGER.warn("未找到状态效果: {}", effectId);
                return null;
            }

            ChapterOfYuusha3Core.LOGGER.debug("解析效果阶段奖励: 任务{} -> {} 等级: {}",
                    threshold, effectId, level);

            // The resolved MobEffect object is stored, not the id string, so the reward refers to
            // the effect found at load time.
            return new StageRewardConfig(threshold, RewardType.EFFECT, effect, level);
        }

        /**
         * 解析属性配置条目
         *
         * @param entry 配置条目字符串
         * @param hasMaxGain 条目是否包含增益上限，不包含时上限为Double.MAX_VALUE
         * @return 解析后的配置，失败返回null
         */
        private AttributeConfig parseAttributeEntry(String entry, boolean hasMaxGain) {
            try {
                // Whitespace around each part is removed below, so "id, 0, 1.0, 20" parses the
                // same as the compact form.
                String[] parts = entry.split(",");
                // Four parts are required for the capped list form and three for the form rejoined
                // from a stage reward.
                int length = hasMaxGain ? 4 : 3;
                // 验证参数数量
                if (parts.length != length) {
                    ChapterOfYuusha3Core.LOGGER.warn("无效的属性配置格式: {}, 需要{}个参数",
                            entry, length);
                    return null;
                }

                String attributeId = parts[0].trim();
                // Non-numeric fields throw NumberFormatException, which is caught below before the
                // broader IllegalArgumentException catch.
                int operationId = Integer.parseInt(parts[1].trim());
                double perTaskGain = Double.parseDouble(parts[2].trim());
                // Without a cap field the cap is set to Double.MAX_VALUE rather than left
                // undefined.
                double maxGain = hasMaxGain ? Double.parseDouble(parts[3].trim()) : Double.MAX_VALUE;

                // 验证操作类型
                if (operationId < 0 || operationId > 2) {
                    ChapterOfYuusha3Core.LOGGER.warn("无效的操作类型: {}, 必须是 0, 1 或 2", operationId);
                    return null;
                }

                // Only ids 0 to 2 reach this call, because the range check above rejects all
                // others.
                AttributeModifier.Operation operation = AttributeModifier.Operation.m_22236_(operationId);

                // 获取属性对象
                ResourceLocation attributeLocation = new ResourceLocation(attributeId);
                // A null result is logged and rejected, so every AttributeConfig returned holds a
                // non-null attribute.
                Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(attributeLocation);

                if (attribute == null) {
                    ChapterOfYuusha3Core.LOGGER.warn("未找到属性: {}", attributeId);
                    return null;
                }

                // 记录解析结果（调试级别）
                if (hasMaxGain) {
                // Debug output is limited to the capped form, because parseAttributeReward logs
                // its own line for the stage-reward form.
                ChapterOfYuusha3Core.LOGGER.debug("解析属性配置: {} -> 操作: {}, 每任务增益: {}, 增益上限: {}",
                        attributeId, operation, perTaskGain, maxGain);
                }

                // The cap is not compared with perTaskGain here; any pair of parsed numbers is
                // accepted.
                return new AttributeConfig(attribute, operation, perTaskGain, maxGain);

            } catch (NumberFormatException e) {
                ChapterOfYuusha3Core.LOGGER.warn("数值格式错误在配置项: {}, 错误: {}", entry, e.getMessage());
            } catch (IllegalArgumentException e) {
                ChapterOfYuusha3Core.LOGGER.warn("配置项参数错误: {}, 错误: {}", entry, e.getMessage());
            } catch (Exception e) {
                ChapterOfYuusha3Core.LOGGER.warn("解析配置项时发生错误: {}, 错误: {}", entry, e.getMessage());
            }

            // Reached only through one of the catches; every failure returns null, which the
            // callers treat as "skip this entry".
            return null;
        }

        /**
         * 解析Curios槽位奖励
         */
        private StageRewardConfig parseCuriosReward(int threshold, String[] parts) {
            // Example: "125,curios,ring,0,2" gives slot "ring", operation 0 and amount 2.
            if (parts.length != 5) { // 格式: 任务数量,curios,槽位id,操作,数值
                ChapterOfYuusha3Core.LOGGER.warn("Curios槽位奖励配置需要5个参数，实际: {}", parts.length);
                return null;
            }

            String slotIdentifier = parts[2].trim();
            // The slot identifier is not checked against any registry here; only the two numbers
            // are validated.
            int operationId = Integer.parseInt(parts[3].trim());
            int amount = Integer.parseInt(parts[4].trim());

            // 验证操作类型
            if (operationId < 0 || operationId > 2) {
                ChapterOfYuusha3Core.LOGGER.warn("无效的操作类型: {}, 必须是 0, 1 或 2", operationId);
                return null;
            }

            // 验证槽位数量
            if (amount <= 0) {
                // Zero and negative counts are rejected, so every CURIOS reward carries an amount
                // of at least 1.
                ChapterOfYuusha3Core.LOGGER.warn("槽位数量必须大于0: {}", amount);
                return null;
            }

            // Uses the same operation-id mapping as the attribute parser.
            AttributeModifier.Operation operation = AttributeModifier.Operation.m_22236_(operationId);

            ChapterOfYuusha3Core.LOGGER.debug("解析Curios阶段奖励: 任务{} -> 槽位: {} 操作: {}, 数量: {}",
                    threshold, slotIdentifier, operation, amount);

            // Selects the String-based constructor, which wraps the data in CuriosRewardData.
            return new StageRewardConfig(threshold, RewardType.CURIOS, slotIdentifier, operation, amount);
        }

        /**
         * Each constant corresponds to one StageRewardConfig constructor and to the record type
         * that constructor stores.
         */
        public enum RewardType {
            ATTRIBUTE,  // 属性奖励
            EFFECT,     // 状态效果奖励
            CURIOS      // Curios槽位奖励
        }

        /**
         * 属性配置记录类
         */
        public record AttributeConfig(Attribute attribute, AttributeModifier.Operation operation, double perTaskGain,
                double maxGain) {
            /**
             * toString includes m_22087_ of the attribute and formats both numbers with two
             * decimals, so very small gains show as 0.00.
             */
            @Override
            @NotNull
            public String toString() {
                return String.format("AttributeConfig{attribute=%s, operation=%s, perTaskGain=%.2f, maxGain=%.2f}",
                        attribute.m_22087_(), operation, perTaskGain, maxGain);
            }
        }

        /**
         * One parsed stage reward. The rewardData field holds exactly one of the three nested
         * record types, chosen by which constructor was called.
         */
        public static class StageRewardConfig {
            private final int taskThreshold;
            private final RewardType rewardType;
            /**
             * Typed as Object so the three reward kinds can share one list; use rewardType to find
             * out which record it holds.
             */
            private final Object rewardData;

            /**
             * The rewardType argument is stored separately from the data, so callers have to pass
             * ATTRIBUTE here to keep the two consistent, as parseAttributeReward does.
             */
            public StageRewardConfig(int taskThreshold, RewardType rewardType, Attribute attribute, AttributeModifier.Operation operation, double gainValue) {
                this.taskThreshold = taskThreshold;
                this.rewardType = rewardType;
                this.rewardData = new AttributeRewardData(attribute, operation, gainValue);
            }

            /**
             * Used by parseEffectReward with RewardType.EFFECT.
             */
            public StageRewardConfig(int taskThreshold, RewardType rewardType, MobEffect effect, int level) {
                this.taskThreshold = taskThreshold;
                this.rewardType = rewardType;
                this.rewardData = new EffectRewardData(effect, level);
            }

            /**
             * Used by parseCuriosReward with RewardType.CURIOS.
             */
            public StageRewardConfig(int taskThreshold, RewardType rewardType, String curiosSlotIdentifier, AttributeModifier.Operation operation, int amount) {
                this.taskThreshold = taskThreshold;
                this.rewardType = rewardType;
                this.rewardData = new CuriosRewardData(curiosSlotIdentifier, operation, amount);
            }

            /**
             * Data for an attribute reward; it has no cap field, unlike AttributeConfig.
             */
            public record AttributeRewardData(Attribute attribute, AttributeModifier.Operation operation,
                                              double gainValue) {

                @Override
                @NotNull
                public String toString() {
                    return String.format("AttributeReward{attribute=%s, operation=%s, gain=%.2f}",
                            attribute.m_22087_(), operation, gainValue);
                }
            }

            /**
             * toString includes m_19481_ of the effect alongside the level.
             */
            public record EffectRewardData(MobEffect effect, int level) {

                @Override
                @NotNull
                public String toString() {
                    return String.format("EffectReward{effect=%s, level=%d}",
                            effect.m_19481_(), level);
                }
            }

            /**
             * slotCount holds the amount parsed from the entry, which is always at least 1.
             */
            public record CuriosRewardData(String curiosSlot, AttributeModifier.Operation operation, int slotCount) {
                @Override
                @NotNull
                public String toString() {
                    return String.format("CuriosReward{slot=%s, operation=%s, count=%d}",
                            curiosSlot, operation, slotCount);
                }
            }

            public int getTaskThreshold() {
                return taskThreshold;
            }

            public RewardType getRewardType() {
                return rewardType;
            }

            /**
             * The cast is unchecked, so asking for a record type that does not match getRewardType
             * throws ClassCastException where the result is assigned.
             */
            @SuppressWarnings("unchecked")
            public <T> T getRewardData() {
                return (T) rewardData;
            }

            @Override
            public String toString() {
                return String.format("StageRewardConfig{threshold=%d, type=%s, data=%s}",
                        taskThreshold, rewardType, rewardData);
            }
        }
    }

    /**
     * Options for the draw-power accessory, loaded into three static fields. Like the two
     * treatment classes, it overrides only initConfig and loadConfig.
     */
    public static class DrawPower extends BaseConfig {
        public static final String NAME = "draw_power";
        private static IntValue TICK_MAX;
        private static DoubleValue POWER;
        private static DoubleValue POWER_MAX;
        public static int tickMax;
        public static double power;
        public static double powerMax;

        protected DrawPower() {
            super(NAME, ConfigType.COMMON);
        }

        @Override
        protected void initConfig(ForgeConfigSpec.Builder builder) {
            builder.comment("破空之愿配置");
            builder.push(NAME);

            // The range starts at -1 so that the no-limit value described in the option comment
            // can be stored.
            TICK_MAX = builder
                    .comment("最大生效tick上限,-1不限制")
                    .defineInRange("tick_max", -1, -1, Integer.MAX_VALUE);

            // With the defaults, 2.0 / 0.02 = 100 steps of this increment fit under power_max.
            POWER = builder
                    .comment("每tick伤害独立乘区增加")
                    .defineInRange("power", 0.02, 0, Double.MAX_VALUE);

            // Both power options allow 0, which sets the increment or the cap to nothing.
            POWER_MAX = builder
                    .comment("最大伤害乘区,2就是最大能*3的伤害")
                    .defineInRange("power_max", 2.0, 0, Double.MAX_VALUE);

            builder.pop();
        }

        @Override
        public void loadConfig() {
            // Each handle must already be bound by initConfig; the values are copied without
            // narrowing.
            tickMax = TICK_MAX.get();
            power = POWER.get();
            powerMax = POWER_MAX.get();
        }
    }
}
