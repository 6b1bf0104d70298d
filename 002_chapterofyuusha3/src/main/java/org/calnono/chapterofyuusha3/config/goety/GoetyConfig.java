/*
 * Defines tunable damage numbers for the aura and icicle attacks of frost and non-frost wands,
 * plus default and maximum levels for two weakening effects, all under one goetySettings section.
 * initConfig registers each entry with its range and default. loadConfig then copies the entries
 * into public statics, narrowing the doubles to float, and it depends on initConfig having run
 * first.
 */
package org.calnono.chapterofyuusha3.config.goety;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.AutoRegisterConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

@AutoRegisterConfig(IConfig.ConfigType.COMMON)
public class GoetyConfig extends BaseConfig {
    public static final String NAME = "goety";
    /**
     * Float copies of the damage entries, valid only after loadConfig; each pair holds a base
     * damage and a potency bonus.
     */
    public static float nonFrostWandAuraBaseDamage,
            nonFrostWandAuraPotencyBonus,
            frostWandAuraBaseDamage,
            frostWandAuraPotencyBonus,
            nonFrostWandIcicleBaseDamage,
            nonFrostWandIciclePotencyBonus,
            frostWandIcicleBaseDamage,
            frostWandIciclePotencyBonus;
    /**
     * Level copies, each in 0..255; the defaults are 5 and 1 and both maxima default to 255.
     */
    public static int weakeningSappedDefault,
            weakeningSappedMax,
            weakeningWeaknessDefault,
            weakeningWeaknessMax;

    private static ForgeConfigSpec.DoubleValue NON_FROST_WAND_AURA_BASE_DAMAGE,
            NON_FROST_WAND_AURA_POTENCY_BONUS,
            FROST_WAND_AURA_BASE_DAMAGE,
            FROST_WAND_AURA_POTENCY_BONUS,
            NON_FROST_WAND_ICICLE_BASE_DAMAGE,
            NON_FROST_WAND_ICICLE_POTENCY_BONUS,
            FROST_WAND_ICICLE_BASE_DAMAGE,
            FROST_WAND_ICICLE_POTENCY_BONUS;
    private static ForgeConfigSpec.IntValue WEAKENING_SAPPED_DEFAULT, WEAKENING_SAPPED_MAX, WEAKENING_WEAKNESS_DEFAULT, WEAKENING_WEAKNESS_MAX;

    public GoetyConfig() {
        super(NAME, ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("诡厄巫法相关配置");
        builder.push("goetySettings");

        // ForgeConfigSpec has no float value type, so each damage is held as a double whose upper
        // bound is Float.MAX_VALUE. This keeps the later floatValue() from overflowing to
        // infinity: 1e39 is out of range, while 3.0 narrows to exactly 3.0f.
        NON_FROST_WAND_AURA_BASE_DAMAGE = builder
                .comment("绝对零度聚晶非霜冻类型魔杖光环基础伤害")
                .defineInRange("nonFrostWandAuraBaseDamage", 3d, 0.0, Float.MAX_VALUE);
        NON_FROST_WAND_AURA_POTENCY_BONUS = builder
                .comment("绝对零度聚晶非霜冻类型魔杖光环强效加成")
                .defineInRange("nonFrostWandAuraPotencyBonus", 1d, 0.0, Float.MAX_VALUE);
        FROST_WAND_AURA_BASE_DAMAGE = builder
                .comment("绝对零度聚晶霜冻类型魔杖光环基础伤害")
                .defineInRange("frostWandAuraBaseDamage", 3d, 0.0, Float.MAX_VALUE);
        FROST_WAND_AURA_POTENCY_BONUS = builder
                .comment("绝对零度聚晶霜冻类型魔杖光环强效加成")
                .defineInRange("frostWandAuraPotencyBonus", 1d, 0.0, Float.MAX_VALUE);

        NON_FROST_WAND_ICICLE_BASE_DAMAGE = builder
                .comment("绝对零度聚晶非霜冻类型魔杖冰刺基础伤害")
                .defineInRange("nonFrostWandIcicleBaseDamage", 3d, 0.0, Float.MAX_VALUE);
        NON_FROST_WAND_ICICLE_POTENCY_BONUS = builder
                .comment("绝对零度聚晶非霜冻类型魔杖冰刺强效加成")
                .defineInRange("nonFrostWandIciclePotencyBonus", 1d, 0.0, Float.MAX_VALUE);
        // This is the only damage default that differs from the rest: 9 rather than 3.
        FROST_WAND_ICICLE_BASE_DAMAGE = builder
                .comment("绝对零度聚晶霜冻类型魔杖冰刺基础伤害")
                .defineInRange("frostWandIcicleBaseDamage", 9d, 0.0, Float.MAX_VALUE);
        FROST_WAND_ICICLE_POTENCY_BONUS = builder
                .comment("绝对零度聚晶霜冻类型魔杖冰刺强效加成")
                .defineInRange("frostWandIciclePotencyBonus", 1d, 0.0, Float.MAX_VALUE);

        // Level entries are ints bounded to 0..255, so loadConfig can store them without any
        // narrowing.
        WEAKENING_SAPPED_DEFAULT = builder
                .comment("弱化聚晶侵蚀默认等级")
                .defineInRange("weakeningSappedDefault", 5, 0, 255);
        WEAKENING_SAPPED_MAX = builder
                .comment("弱化聚晶侵蚀最大等级")
                .defineInRange("weakeningSappedMax", 255, 0, 255);
        WEAKENING_WEAKNESS_DEFAULT = builder
                .comment("弱化聚晶虚弱默认等级")
                .defineInRange("weakeningWeaknessDefault", 1, 0, 255);
        WEAKENING_WEAKNESS_MAX = builder
                .comment("弱化聚晶虚弱最大等级")
                .defineInRange("weakeningWeaknessMax", 255, 0, 255);

        // Closes goetySettings so that entries registered afterwards are not nested inside it.
        builder.pop();
    }

    @Override
    public void loadConfig() {
        // floatValue() can lose precision on long fractions; a stored 0.1 becomes the nearest
        // float, about 0.100000001.
        nonFrostWandAuraBaseDamage = NON_FROST_WAND_AURA_BASE_DAMAGE.get().floatValue();
        nonFrostWandAuraPotencyBonus = NON_FROST_WAND_AURA_POTENCY_BONUS.get().floatValue();
        frostWandAuraBaseDamage = FROST_WAND_AURA_BASE_DAMAGE.get().floatValue();
        frostWandAuraPotencyBonus = FROST_WAND_AURA_POTENCY_BONUS.get().floatValue();
        nonFrostWandIcicleBaseDamage = NON_FROST_WAND_ICICLE_BASE_DAMAGE.get().floatValue();
        nonFrostWandIciclePotencyBonus = NON_FROST_WAND_ICICLE_POTENCY_BONUS.get().floatValue();
        frostWandIcicleBaseDamage = FROST_WAND_ICICLE_BASE_DAMAGE.get().floatValue();
        frostWandIciclePotencyBonus = FROST_WAND_ICICLE_POTENCY_BONUS.get().floatValue();
        // Int entries are already range-checked by the spec, so they are copied unchanged.
        weakeningSappedDefault = WEAKENING_SAPPED_DEFAULT.get();
        weakeningSappedMax = WEAKENING_SAPPED_MAX.get();
        weakeningWeaknessDefault = WEAKENING_WEAKNESS_DEFAULT.get();
        weakeningWeaknessMax = WEAKENING_WEAKNESS_MAX.get();
    }
}
