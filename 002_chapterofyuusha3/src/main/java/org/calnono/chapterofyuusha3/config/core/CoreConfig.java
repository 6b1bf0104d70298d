/*
 * Declares the common-side core settings as Forge config entries, copies their values into public
 * static fields, and owns a fixed list of seven sub-configs that it drives. initConfig defines
 * this class's entries inside a coreSettings section and then has each sub-config add its own
 * entries inside that same section. loadConfig refreshes the static fields and then calls
 * loadConfig on each sub-config, in list order. NBT serialization covers only the sub-configs,
 * each passed along with its getConfigName(), so the core's own values are not part of the tag.
 * initConfig must run before loadConfig, because loadConfig reads the spec handles that initConfig
 * fills.
 */
package org.calnono.chapterofyuusha3.config.core;

import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class CoreConfig extends BaseConfig {

    /* public static */
    public static final String NAME = "core";
    /**
     * Plain static copies of the spec values below; they hold Java defaults (false or 0) until
     * loadConfig first runs.
     */
    public static boolean attackParticle;
    public static boolean disappearWhenCantPickup;
    public static boolean debugMode;
    public static boolean armorSwapWithEquipmentSlotEnabled;
    public static boolean configSyncEnabled;
    public static int compressionEncoderDeflaterLevel;
    public static boolean enableNetworkTrafficDebug;
    public static long trafficLogInterval;

    /* private static */
    private static ForgeConfigSpec.BooleanValue ATTACK_PARTICLE;
    /**
     * Spec handles assigned in initConfig; they stay null until then, so calling loadConfig first
     * would throw a NullPointerException.
     */
    private static ForgeConfigSpec.BooleanValue DISAPPEAR_WHEN_CANT_PICKUP;
    private static ForgeConfigSpec.BooleanValue DEBUG_MODE;
    private static ForgeConfigSpec.BooleanValue ARMOR_SWAP_WITH_EQUIPMENT_SLOT_ENABLED;
    private static ForgeConfigSpec.BooleanValue CONFIG_SYNC_ENABLED;
    private static ForgeConfigSpec.IntValue COMPRESSION_ENCODER_DEFLATER_LEVEL;
    private static ForgeConfigSpec.BooleanValue ENABLE_NETWORK_TRAFFIC_DEBUG;
    private static ForgeConfigSpec.LongValue TRAFFIC_LOG_INTERVAL;

    /**
     * Built once per instance during field initialization; init, load and NBT all walk this same
     * list, so sub-configs are visited in the same order everywhere.
     */
    private final List<IConfig> subConfigs = createSubConfigs();

    public CoreConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        // A comment set before push describes the coreSettings section rather than a single entry.
        builder.comment("勇者之章3核心配置");
        builder.push("coreSettings");

        ATTACK_PARTICLE = builder
                .comment("是否完全禁止玩家攻击时的伤害粒子渲染")
                .define("attackParticle", true);
        DISAPPEAR_WHEN_CANT_PICKUP = builder
                .comment("是否清理命中方块后不允许捡起的箭矢")
                .define("disappearWhenCantPickup", true);
        DEBUG_MODE = builder
                .comment("是否启用DEBUG模式")
                .define("debugMode", false);
        ARMOR_SWAP_WITH_EQUIPMENT_SLOT_ENABLED = builder
                .comment("是否禁止手持盔甲右击切换盔甲功能")
                .define("armorSwapWithEquipmentSlotEnabled", true);
        CONFIG_SYNC_ENABLED = builder
                .comment("是否在玩家进入服务器时同步服务器配置到客户端，只同步部分数值让客户端渲染")
                .define("configSyncEnabled", false);
        // The spec enforces the range -1..9 on this entry, and its default is -1.
        COMPRESSION_ENCODER_DEFLATER_LEVEL = builder
                .comment("网络包压缩等级,警告!!!不懂不要乱动,这个配置会修改服务器最底层的数据包压缩等级",
                        "-1:我的世界默认的数据包压缩等级(其实就是6),0:不启用压缩~9:最高等级压缩",
                        "对于绝大多数情况不要动他",
                        "如果你的服务器 CPU 性能强劲,但网络带宽有限时：可以尝试调高压缩等级。更高的压缩率会让数据包更小,节省带宽，减少玩家网络延迟，但会消耗更多 CPU 资源",
                        "如果你的服务器 CPU 是瓶颈,但带宽充足：可以尝试调低压缩等级。这样压缩速度更快，CPU 负担更轻，服务器能更快地处理并发送数据包，但代价是数据包会稍大一些，占用更多带宽")
                .defineInRange("compressionEncoderDeflaterLevel", -1, -1, 9);
        ENABLE_NETWORK_TRAFFIC_DEBUG = builder
                .comment("启用网络包流量监听")
                .define("enableNetworkTrafficDebug", false);
        // The Long.MAX_VALUE upper bound makes this a LongValue, so the default 300 is widened to
        // a long and loadConfig can assign it straight to trafficLogInterval.
        TRAFFIC_LOG_INTERVAL = builder
                .comment("自动打印统计log,秒为单位，-1禁用")
                .defineInRange("trafficLogInterval", 300, -1, Long.MAX_VALUE);

        // Called while coreSettings is still pushed, so every sub-config's section nests under it;
        // moving this after the pop would put those entries at the top level.
        subConfigs.forEach(config -> config.init(builder, ConfigType.COMMON));
        builder.pop();
    }

    @Override
    public void loadConfig() {
        attackParticle = ATTACK_PARTICLE.get();
        disappearWhenCantPickup = DISAPPEAR_WHEN_CANT_PICKUP.get();
        debugMode = DEBUG_MODE.get();
        armorSwapWithEquipmentSlotEnabled = ARMOR_SWAP_WITH_EQUIPMENT_SLOT_ENABLED.get();
        configSyncEnabled = CONFIG_SYNC_ENABLED.get();
        compressionEncoderDeflaterLevel = COMPRESSION_ENCODER_DEFLATER_LEVEL.get();
        enableNetworkTrafficDebug = ENABLE_NETWORK_TRAFFIC_DEBUG.get();
        trafficLogInterval = TRAFFIC_LOG_INTERVAL.get();

        // Sub-configs reload after the core fields and in list order, so a sub-config that reads
        // CoreConfig statics during its own load sees the fresh values.
        subConfigs.forEach(IConfig::loadConfig);
    }

    @Override
    public CompoundTag serializeToNBT() {
        CompoundTag tag = new CompoundTag();
        // Only sub-configs are written: each one's own serializeToNBT result is passed, with its
        // getConfigName(), to m_128365_ on a fresh tag.
        for (IConfig config : subConfigs) {
            tag.m_128365_(config.getConfigName(), config.serializeToNBT());
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        for (IConfig config : subConfigs) {
            // A sub-config whose name fails the m_128441_ check on the incoming tag is skipped and
            // keeps its current values, so a partial tag updates only the sub-configs it contains.
            if (tag.m_128441_(config.getConfigName())) {
                config.deserializeNBT(tag.m_128469_(config.getConfigName()));
            }
        }
    }

    /**
     * Arrays.asList gives a fixed-size list, so sub-configs cannot be added or removed at runtime;
     * a new sub-config must be listed here to be initialized, loaded and serialized.
     */
    private List<IConfig> createSubConfigs() {
        return Arrays.asList(
                new AutoEquipCurioConfig(),
                new AttributeConfig(),
                new EnchantmentConfig(),
                new CuriosConfig(),
                new MobEffectsConfig(),
                new FixConfig(),
                new ItemConfig()
        );
    }
}
