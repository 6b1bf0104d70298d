package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

/**
 * 饰品缓存管理器<br/>
 * 按实体缓存已装备的本模组饰品（由 {@link CuriosItemBase} 的装备/卸下回调维护），玩家退出时清理
 */
public final class CuriosItemManager {
    // 实体UUID -> (饰品 -> 已装备数量)
    private static final Map<UUID, Map<Item, Integer>> EQUIPPED = new ConcurrentHashMap<>();

    private CuriosItemManager() {
    }

    public static boolean hasCuriosItem(@Nullable Entity entity, Item item) {
        if (!(entity instanceof LivingEntity)) {
            return false;
        }
        Map<Item, Integer> items = EQUIPPED.get(entity.m_20148_());
        return items != null && items.getOrDefault(item, 0) > 0;
    }

    static void onEquip(LivingEntity entity, Item item) {
        EQUIPPED.computeIfAbsent(entity.m_20148_(), k -> new ConcurrentHashMap<>()).merge(item, 1, Integer::sum);
    }

    static void onUnequip(LivingEntity entity, Item item) {
        Map<Item, Integer> items = EQUIPPED.get(entity.m_20148_());
        if (items != null) {
            items.computeIfPresent(item, (k, count) -> count > 1 ? count - 1 : null);
        }
    }

    public static void clearEntityCache(Entity entity) {
        EQUIPPED.remove(entity.m_20148_());
    }
}
