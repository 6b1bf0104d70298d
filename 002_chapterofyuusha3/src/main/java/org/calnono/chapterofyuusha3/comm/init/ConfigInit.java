/*
 * Creates the mod's config folder under the game config directory and registers the common, client
 * and server specs from ConfigManager, with their file paths inside that folder.
 */
package org.calnono.chapterofyuusha3.comm.init;

import java.io.File;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

import org.calnono.chapterofyuusha3.config.ConfigManager;

/**
 * 配置文件初始化类
 * 负责创建配置文件目录并注册配置文件
 */
public class ConfigInit {
    /**
     * Used both as the folder name and as the prefix of each file path, e.g. Chapter of Yuusha
     * 3/common.toml.
     */
    public static final String CONFIG_DIR = "Chapter of Yuusha 3";

    /**
     * 初始化配置文件系统
     * 创建配置目录并注册各个配置文件
     *
     * @param modContainer 模组容器
     */
    public static void init(ModContainer modContainer) {
        // 创建配置文件目录
        File configDir = new File(FMLPaths.CONFIGDIR.get().toFile(), CONFIG_DIR);
        // mkdirs also creates any missing parent folders; an existing folder is left as it is.
        if (!configDir.exists()) {
            configDir.mkdirs();
        }

        // 注册通用配置（客户端和服务端共享）
        modContainer.addConfig(new ModConfig(ModConfig.Type.COMMON, ConfigManager.COMMON_SPEC, modContainer, CONFIG_DIR + "/common.toml"));

        // 注册客户端配置（仅客户端加载）
        modContainer.addConfig(new ModConfig(ModConfig.Type.CLIENT, ConfigManager.CLIENT_SPEC, modContainer, CONFIG_DIR + "/client.toml"));

        // 注册服务端配置（服务端和单人游戏加载）
        modContainer.addConfig(new ModConfig(ModConfig.Type.SERVER, ConfigManager.SERVER_SPEC, modContainer, CONFIG_DIR + "/server.toml"));
    }
}
