/*
 * Declares the common-side FTB Quests settings for chunked sync, compression and the per-chunk
 * retry limit in one section, and mirrors them into public static fields for fast reads.
 * initConfig must run before loadConfig, because loadConfig reads the spec handles that initConfig
 * assigns.
 */
package org.calnono.chapterofyuusha3.config.ftbquests;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class FtbQuestsConfig extends BaseConfig {
    public static final String NAME = "ftbquests";

    public static boolean enableChunk;
    public static boolean enableCompression;
    /**
     * Per-chunk client retry limit, restricted to 0..255 with a default of 3, so 0 allows no
     * re-requests at all.
     */
    public static int maxRetryAttempts;

    private static ForgeConfigSpec.BooleanValue ENABLE_CHUNK;
    private static ForgeConfigSpec.BooleanValue ENABLE_COMPRESSION;
    private static ForgeConfigSpec.IntValue MAX_RETRY_ATTEMPTS;

    public FtbQuestsConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("FTB任务相关配置");
        builder.push("ftbQuestsSettings");

        ENABLE_CHUNK = builder
                .comment("是否开启分块传输来同步任务,启用后可支持超过2MB的任务大小")
                .define("enableChunk", true);

        ENABLE_COMPRESSION = builder
                .comment("是否启用压缩来进一步降低网络压力")
                .define("enableCompression", true);

        MAX_RETRY_ATTEMPTS = builder
                .comment("允许客户端重新请求每块数据的最大重试次数")
                .defineInRange("maxRetryAttempts", 3, 0, 255);

        builder.pop();
    }

    @Override
    public void loadConfig() {
        // Copies the parsed values into plain statics; callers only see edited values after this
        // runs again.
        enableChunk = ENABLE_CHUNK.get();
        enableCompression = ENABLE_COMPRESSION.get();
        maxRetryAttempts = MAX_RETRY_ATTEMPTS.get();
    }
}
