/*
 * Holds the name and ConfigType of a config, and adds entries to a ForgeConfigSpec builder only
 * when that builder's type matches its own. By default it writes an empty NBT tag and ignores
 * incoming NBT, so subclasses that need syncing must override both.
 */
package org.calnono.chapterofyuusha3.config;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;

/**
 * 基础配置类
 * 简化配置实现
 */
public abstract class BaseConfig implements IConfig {
    
    protected final String name;
    protected final ConfigType configType;
    
    /**
     * 构造函数
     * @param name 配置名称
     * @param configType 配置类型
     */
    protected BaseConfig(String name, ConfigType configType) {
        this.name = name;
        this.configType = configType;
    }
    
    @Override
    public String getConfigName() {
        return name;
    }
    
    @Override
    public ConfigType getConfigType() {
        return configType;
    }
    
    @Override
    public CompoundTag serializeToNBT() {
        // Returns a fresh empty tag, so a config that does not override this sends nothing when
        // synced.
        return new CompoundTag();
    }
    
    @Override
    public void deserializeNBT(CompoundTag tag) {
    }
    
    @Override
    public void init(ForgeConfigSpec.Builder builder, ConfigType configType) {
        // ConfigManager passes only same-type builders, yet the check still means a builder of a
        // different type gets no entries.
        if (this.configType == configType) {
            initConfig(builder);
        }
    }
    
    /**
     * 初始化配置项
     * @param builder 配置构建器
     */
    protected abstract void initConfig(ForgeConfigSpec.Builder builder);
}
