/*
 * Static cache of the items equipped per entity, keyed by UUID in a ConcurrentHashMap whose values
 * are concurrent sets. onEquip and onUnequip update the cache, hasCuriosItem reads it, and
 * clearEntityCache drops an entity's whole entry. Before removing an item, onUnequip asks the
 * Curios inventory whether any slot still holds it.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * 饰品缓存管理器<br/>
 * 按实体缓存已装备的本模组饰品（由 {@link CuriosItemBase} 的装备/卸下回调维护），玩家退出时清理
 */
public final class CuriosItemManager {
    // 实体UUID -> 已装备的饰品（装备回调可能对同一次装备触发两次，故按集合记录）
    private static final Map<UUID, Set<Item>> EQUIPPED = new ConcurrentHashMap<>();

    private CuriosItemManager() {
    }

    /**
     * A null or non-living entity answers false without a lookup, as does a UUID that has no
     * entry.
     */
    public static boolean hasCuriosItem(@Nullable Entity entity, Item item) {
        if (!(entity instanceof LivingEntity)) {
            return false;
        }
        Set<Item> items = EQUIPPED.get(entity.m_20148_());
        return items != null && items.contains(item);
    }

    static void onEquip(LivingEntity entity, Item item) {
        EQUIPPED.computeIfAbsent(entity.m_20148_(), k -> ConcurrentHashMap.newKeySet()).add(item);
    }

    static void onUnequip(LivingEntity entity, Item item) {
        Set<Item> items = EQUIPPED.get(entity.m_20148_());
        // 其他槽位仍戴着同一饰品时保留
        if (items != null && !isWorn(entity, item)) {
            items.remove(item);
        }
    }

    private static boolean isWorn(LivingEntity entity, Item item) {
        // Scans every slot of every curios stacks handler for an item identity match. An entity
        // without a curios inventory counts as not wearing the item.
        return CuriosApi.getCuriosInventory(entity).resolve().map(inv -> inv.getCurios().values().stream().anyMatch(handler ->
                IntStream.range(0, handler.getSlots()).anyMatch(i -> handler.getStacks().getStackInSlot(i).m_41720_() == item))).orElse(false);
    }

    public static void clearEntityCache(Entity entity) {
        EQUIPPED.remove(entity.m_20148_());
    }
}
