/*
 * Static registry of every IConfig, grouped by ConfigType, that builds one ForgeConfigSpec for
 * each of COMMON, CLIENT and SERVER. The static block creates empty lists, lets ConfigScanner fill
 * them through registerConfig, then has each config add its entries to its type's builder. On a
 * mod config load event, the matching configs reload; COMMON loads also clear the NBT cache and
 * broadcast a sync, and every load ends by validating all configs. serializeToNBT lazily rebuilds
 * the cache that sync packets carry.
 */
package org.calnono.chapterofyuusha3.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.api.IConfig.ConfigType;
import org.calnono.chapterofyuusha3.api.IPacket;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.calnono.chapterofyuusha3.network.ModNetwork;
import org.calnono.chapterofyuusha3.network.pack.ConfigSyncPacket;
import org.calnono.chapterofyuusha3.utils.network.NetworkUtils;

/**
 * 配置管理器
 * 统一管理所有配置
 */
@Mod.EventBusSubscriber(modid = ChapterOfYuusha3Core.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigManager {
    /**
     * Assigned once in the static block, after all configs have added their entries to the
     * builders.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final ForgeConfigSpec SERVER_SPEC;

    // 同步锁
    private static final Object SYNC_LOCK = new Object();

    // 使用 EnumMap 实现 O(1) 查找
    private static final Map<ConfigType, List<IConfig>> CONFIG_REGISTRY =
            new EnumMap<>(ConfigType.class);
    // 序列化缓存
    private static final CompoundTag serializeCache = new CompoundTag();
    // 加载状态标志
    private static volatile boolean isConfigLoading = false;

    static {
        // 初始化所有配置类型的注册表
        for (ConfigType type : ConfigType.values()) {
            // The lists must exist before the scan, because registerConfig calls get(...).add on
            // them while this static block is still running.
            CONFIG_REGISTRY.put(type, new ArrayList<>());
        }

        // 自动扫描并注册所有配置
        ConfigScanner.scanAndRegisterConfigs();

        // 初始化配置规范
        ForgeConfigSpec.Builder commonBuilder = new ForgeConfigSpec.Builder();
        // Builders are filled only after scanning, so any config registered later through
        // registerConfig is absent from the built specs.
        ForgeConfigSpec.Builder clientBuilder = new ForgeConfigSpec.Builder();
        ForgeConfigSpec.Builder serverBuilder = new ForgeConfigSpec.Builder();

        CONFIG_REGISTRY.get(ConfigType.COMMON).forEach(config ->
                config.init(commonBuilder, ConfigType.COMMON));
        CONFIG_REGISTRY.get(ConfigType.CLIENT).forEach(config ->
                config.init(clientBuilder, ConfigType.CLIENT));
        CONFIG_REGISTRY.get(ConfigType.SERVER).forEach(config ->
                config.init(serverBuilder, ConfigType.SERVER));

        // Building here fixes the spec contents; onLoad compares incoming specs to these instances
        // by reference.
        COMMON_SPEC = commonBuilder.build();
        CLIENT_SPEC = clientBuilder.build();
        SERVER_SPEC = serverBuilder.build();
    }

    /**
     * 注册配置
     * @param config 配置实例
     */
    public static void registerConfig(IConfig config) {
        CONFIG_REGISTRY.get(config.getConfigType()).add(config);
    }

    /**
     * 加载配置文件
     * @param event 配置事件
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        // Unloading events are skipped, so configs keep their last loaded values.
        if (event instanceof ModConfigEvent.Unloading) {
            return;
        }

        if (event.getConfig().getSpec() == COMMON_SPEC) {
            // The lock keeps cache clearing, reloading and broadcasting from interleaving with a
            // sync that builds packets from the same cache.
            synchronized (SYNC_LOCK) {
                try {
                    isConfigLoading = true;

                    // Keys are copied to a new list before removal so the tag is not changed while
                    // its key set is being walked; the empty cache then makes serializeToNBT
                    // rebuild.
                    new ArrayList<>(serializeCache.m_128431_()).forEach(serializeCache::m_128473_);

                    CONFIG_REGISTRY.get(ConfigType.COMMON).forEach(IConfig::loadConfig);
                    // syncConfig takes SYNC_LOCK again on this same thread, which Java monitors
                    // allow.
                    syncConfig();
                } finally {
                    // The flag is reset in finally, so an exception in loadConfig or syncConfig
                    // cannot leave it set.
                    isConfigLoading = false;
                }
            }
        } else if (event.getConfig().getSpec() == CLIENT_SPEC) {
            CONFIG_REGISTRY.get(ConfigType.CLIENT).forEach(IConfig::loadConfig);
        } else if (event.getConfig().getSpec() == SERVER_SPEC) {
            CONFIG_REGISTRY.get(ConfigType.SERVER).forEach(IConfig::loadConfig);
        }

        // Runs after any non-Unloading event, even one whose spec matches none of the three, and
        // checks configs of every type.
        validateAllConfigs();
        ChapterOfYuusha3Core.LOGGER.info("勇者之章3配置加载完成");
    }

    /**
     * 验证所有配置
     */
    private static void validateAllConfigs() {
        CONFIG_REGISTRY.values().stream()
                .flatMap(Collection::stream)
                .forEach(config -> {
                    if (!config.validate()) {
                        ChapterOfYuusha3Core.LOGGER.warn("配置验证失败: {}", config.getConfigName());
                    }
                });
    }

    /**
     * 序列化为NBT
     * @return NBT复合标签
     */
    public static CompoundTag serializeToNBT() {
        // The cache is filled only when empty; after a fill it also holds the version and
        // timestamp keys, so it stays filled until the next COMMON load clears it.
        if (serializeCache.m_128456_()) {
            CONFIG_REGISTRY.get(ConfigType.COMMON).forEach(config ->
                    serializeCache.m_128365_(config.getConfigName(), config.serializeToNBT()));

            serializeCache.m_128359_("config_version", "1.0.0");
            // The timestamp records when the cache was filled, not when a packet is sent.
            serializeCache.m_128356_("sync_timestamp", System.currentTimeMillis());
        }
        // Returns the shared cache tag itself, not a copy.
        return serializeCache;
    }

    /**
     * 从NBT反序列化
     * @param tag NBT复合标签
     */
    public static void deserializeNBT(CompoundTag tag) {
        // Only COMMON configs are read, and a config whose name is absent from the tag keeps its
        // current values.
        CONFIG_REGISTRY.get(ConfigType.COMMON).forEach(config -> {
            if (tag.m_128441_(config.getConfigName())) {
                config.deserializeNBT(tag.m_128469_(config.getConfigName()));
            }
        });
    }

    /**
     * 获取配置实例
     * @param name 配置名称
     * @return 配置实例
     * @param <T> 配置类型
     */
    @SuppressWarnings("unchecked")
    public static <T extends IConfig> T getConfig(String name) {
        // Types are searched in ConfigType order and the first name match wins; no match gives
        // null, and a wrong T shows up as a ClassCastException at the caller.
        return (T) CONFIG_REGISTRY.values().stream()
                .flatMap(Collection::stream)
                .filter(config -> config.getConfigName().equals(name))
                .findFirst()
                .orElse(null);
    }

    /**
     * 重载所有配置
     */
    public static void reloadAll() {
        // Configs of all types are reloaded, but serializeCache is not cleared here, so
        // serializeToNBT keeps returning the values cached earlier.
        CONFIG_REGISTRY.values().stream()
                .flatMap(Collection::stream)
                .forEach(IConfig::loadConfig);
    }

    /**
     * 同步配置到客户端
     */
    public static void syncConfig() {
        // Nothing is sent unless CoreConfig.configSyncEnabled is true and ModNetwork.isRegister()
        // reports true.
        if (CoreConfig.configSyncEnabled && ModNetwork.isRegister()) {
            synchronized (SYNC_LOCK) {
                NetworkUtils.broadcastToAllClients(createPacket());
            }
        }
    }

    /**
     * 同步配置到指定玩家
     * @param player 目标玩家
     */
    public static void syncConfig(ServerPlayer player) {
        if (CoreConfig.configSyncEnabled && ModNetwork.isRegister()) {
            // The send is queued on the executor from player.m_20194_(), so the packet is built
            // when that task runs, not at call time.
            player.m_20194_().execute(() -> {
                synchronized (SYNC_LOCK) {
                    NetworkUtils.sendToClient(createPacket(), player);
                }
            });
        }
    }

    /**
     * 创建配置同步数据包
     * @return 配置同步数据包
     */
    private static IPacket createPacket() {
        return new ConfigSyncPacket(serializeToNBT());
    }
}
