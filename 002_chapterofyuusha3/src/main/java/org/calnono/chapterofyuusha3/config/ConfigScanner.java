/*
 * Registers every IConfig instance that AnnotatedInstanceUtil finds for @AutoRegisterConfig with
 * ConfigManager, logging each registration at debug level and the total at info level. It runs
 * from ConfigManager's static block, before any specs are built.
 */
package org.calnono.chapterofyuusha3.config;

import java.util.List;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.utils.AnnotatedInstanceUtil;

/**
 * 配置扫描器
 * 负责在运行时扫描并注册所有使用注解的配置类
 */
public class ConfigScanner {
    
    /**
     * 扫描并注册所有带有注解的配置实现类
     * 自动注册所有实现 IConfig 接口且带有 @AutoRegisterConfig 注解的类
     */
    public static void scanAndRegisterConfigs() {
        // 获取所有使用 @AutoRegisterConfig 注解的 IConfig 实现类实例
        List<IConfig> configInstances = AnnotatedInstanceUtil.getInstances(
            AutoRegisterConfig.class, IConfig.class
        );

        for (IConfig config : configInstances) {
            // 通过反射获取注解信息
            AutoRegisterConfig annotation = config.getClass().getAnnotation(AutoRegisterConfig.class);

            // Instances whose runtime class lacks the annotation are skipped without registering.
            if (annotation != null) {
                // 注册配置
                ConfigManager.registerConfig(config);
                ChapterOfYuusha3Core.LOGGER.debug("自动注册配置: {} -> {}",
                        config.getConfigName(),
                        annotation.value());
            }
        }

        // The count is the size of the found list, so it also includes any instances skipped
        // above.
        ChapterOfYuusha3Core.LOGGER.info("共自动注册 {} 个配置", configInstances.size());
    }
}
