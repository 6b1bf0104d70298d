package org.calnono.chapterofyuusha3.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.calnono.chapterofyuusha3.api.IConfig;

/**
 * 自动注册配置的注解
 * 标记在IConfig实现类上，将自动注册到ConfigManager
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AutoRegisterConfig {
    /**
     * @return 配置类型
     */
    IConfig.ConfigType value();
}
