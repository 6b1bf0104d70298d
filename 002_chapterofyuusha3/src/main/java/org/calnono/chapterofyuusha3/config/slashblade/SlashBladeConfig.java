/*
 * Reads two common settings for the blade mod: a default slash art id stored as text and a flag
 * for custom model rendering. initConfig registers both under the slashblade section. loadConfig
 * turns them into public static fields and parses the id text into a ResourceLocation.
 */
package org.calnono.chapterofyuusha3.config.slashblade;

import mods.flammpfeil.slashblade.registry.SlashArtsRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

/**
 * 刀剑配置文件
 */
@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class SlashBladeConfig extends BaseConfig {
    public SlashBladeConfig() {
        super(NAME, ConfigType.COMMON);
    }

    //配置信息
    public static final String NAME = "slashblade";

    //预设参数
    public static ResourceLocation defaultSA;
    public static boolean enableCustomModel;

    //预设图层
    private static ForgeConfigSpec.ConfigValue<String> DEFAULT_SA;
    private static ForgeConfigSpec.ConfigValue<Boolean> ENABLE_CUSTOM_MODEL;

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("拔刀剑基础配置");
        builder.push("slashblade");

        DEFAULT_SA = builder.comment("默认SA")
                .define("defaultSA", SlashArtsRegistry.JUDGEMENT_CUT.getId().toString());
        ENABLE_CUSTOM_MODEL = builder.comment("是否允许渲染自定义模型")
                .define("enableCustomModel",true);

        builder.pop();
    }

    @Override
    public void loadConfig() {
        // A stored string that is not a valid resource location makes this constructor throw
        // during loading.
        defaultSA = new ResourceLocation(DEFAULT_SA.get());
        enableCustomModel = ENABLE_CUSTOM_MODEL.get();
    }
}
