/*
 * Reads a Champions tier number for an entity or an IChampion, and treats a missing champion
 * capability or a missing rank as tier 0.
 */
package org.calnono.chapterofyuusha3.utils;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.LazyOptional;

import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.capability.ChampionCapability;

public class AffixUtils {
    /**
     * 获取领主的等级
     *
     * @param champion 领主实体
     * @return 等级
     */
    public static int getTier(IChampion champion) {
        // An IChampion whose server side holds no rank reports 0 instead of failing on the empty
        // Optional.
        if (champion.getServer().getRank().isEmpty()) {
            return 0;
        }
        return champion.getServer().getRank().get().getTier();
    }

    /**
     * 获取领主的等级
     *
     * @param entity 实体
     * @return 等级
     */
    public static int getTier(Entity entity) {
        // resolve() turns the LazyOptional into an Optional, so an entity without the champion
        // capability also yields 0.
        return getIChampion(entity).resolve()
                .map(AffixUtils::getTier)
                .orElse(0);
    }

    /**
     * 获取单位的领主信息
     *
     * @param entity 实体
     * @return 领主能力
     */
    public static LazyOptional<IChampion> getIChampion(Entity entity) {
        return ChampionCapability.getCapability(entity);
    }

}
