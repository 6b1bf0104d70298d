/*
 * Writes a living entity's synced float value directly through reflection, and killEntity uses it
 * to set that value to zero. A static initializer finds three fields by type: the first
 * SynchedEntityData field on Entity, the first Int2ObjectMap field in SynchedEntityData, and the
 * first boolean field in its DataItem. setEntityHealth then writes to the first Float data item
 * whose value equals m_21223_() and sets that boolean on the item. If any field lookup fails, that
 * field stays null and setEntityHealth returns early for every entity except a YoukaiEntity.
 */
package org.calnono.chapterofyuusha3.utils;

import dev.xkmc.youkaishomecoming.content.entity.youkai.YoukaiEntity;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.lang.reflect.Field;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.entity.PartEntity;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

/**
 * 实体血量设置工具类，绕过同步检查
 *
 * 原理：
 * 1. 实体血量存储在实体的同步数据项中
 * 2. 通过反射直接修改数据项的值
 * 3. 设置 dirty = true 强制发送给客户端
 */
public class SyncedHealthBypass {
    // 实体数据字段
    private static Field SYNCED_ENTITY_DATA_FIELD;
    /**
     * Each of these is the first field of the wanted type in getDeclaredFields order, and stays
     * null if no field has that type.
     */
    private static Field ITEMS_BY_ID_FIELD;
    private static Field DATA_ITEM_DIRTY_FIELD;


    static {
        // A failure here is only logged, so the class still loads and later calls stop at the null
        // check in setEntityHealth.
        try {
            // 1. 实体数据管理器
            for (Field field : Entity.class.getDeclaredFields()) {
                if (SynchedEntityData.class.isAssignableFrom(field.getType())) {
                    SYNCED_ENTITY_DATA_FIELD = field;
                    SYNCED_ENTITY_DATA_FIELD.setAccessible(true);
                    break;
                }
            }

            // 2. 数据项映射
            for (Field field : SynchedEntityData.class.getDeclaredFields()) {
                if (Int2ObjectMap.class.isAssignableFrom(field.getType())) {
                    ITEMS_BY_ID_FIELD = field;
                    ITEMS_BY_ID_FIELD.setAccessible(true);
                    break;
                }
            }

            // 3. 数据项脏标记
            for (Field field : SynchedEntityData.DataItem.class.getDeclaredFields()) {
                if (field.getType() == boolean.class) {
                    DATA_ITEM_DIRTY_FIELD = field;
                    DATA_ITEM_DIRTY_FIELD.setAccessible(true);
                    break;
                }
            }
        } catch (Exception e) {
            ChapterOfYuusha3Core.LOGGER.error("初始化反射字段失败", e);
        }
    }

    /**
     * 将实体转换为其实际的LivingEntity
     * 适用于EnderDragon parts等
     * 这些parts没有 health
     * @param entity 要处理的实体
     * @param maxDepth 最大递归深度 建议是10, 防止无限循环
     * @return 实际的LivingEntity，如果是null代表没有parent或者超出最大深度
     */
    public static LivingEntity getFinalLivingParent(Entity entity, int maxDepth) {
        // Depth counts the entities visited: with maxDepth 1 a LivingEntity is returned, but a
        // PartEntity yields null because the call for its parent gets 0.
        if (maxDepth <= 0) return null;
        
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity;
        } else {
            if (entity instanceof PartEntity<?> partEntity) {
                return partEntity.getParent() != null ? 
                    getFinalLivingParent(partEntity.getParent(), maxDepth - 1) : null;
            } else {
                return null;
            }
        }
    }

    /**
     * 设置实体血量并绕过同步检查
     * @param target 目标实体
     */
    public static void killEntity(LivingEntity target) {
        killEntity(target, null);
    }

    /**
     * 设置实体血量并绕过同步检查
     * @param target 目标实体
     * @param killer 击杀者
     */
    public static void killEntity(LivingEntity target, Player killer) {
        // Does nothing when the target's level has f_46443_ set.
        if (target.m_9236_().f_46443_) return;
        // Because target is already a LivingEntity, this resolves to target itself.
        LivingEntity entity = getFinalLivingParent(target, 10);
        if (entity == null) return;
        setEntityHealth(entity, 0.0F);
        // The killer is applied only when one is given and only after the value is set; the
        // one-argument overload passes null.
        if (killer != null) {
            target.m_6598_(killer);
            target.m_6667_(target.m_269291_().m_269075_(killer));
        }
    }

    /**
     * 设置实体血量并绕过同步检查
     * @param entity 目标实体
     * @param health 设置的新血量值
     */
    public static void setEntityHealth(LivingEntity entity, float health) {
        // A YoukaiEntity gets the value through combatProgress instead and never reaches the
        // reflection path, even if the fields were not found.
        if (entity instanceof YoukaiEntity youkaiEntity) {
            youkaiEntity.combatProgress.set(youkaiEntity, health);
            return;
        }
        if (SYNCED_ENTITY_DATA_FIELD == null || ITEMS_BY_ID_FIELD == null || DATA_ITEM_DIRTY_FIELD == null) {
            return;
        }

        try {
            // 获取实体的数据管理器
            SynchedEntityData entityData = (SynchedEntityData) SYNCED_ENTITY_DATA_FIELD.get(entity);
            
            // 获取数据项映射
            Int2ObjectMap<SynchedEntityData.DataItem<?>> itemsById = (Int2ObjectMap<SynchedEntityData.DataItem<?>>) ITEMS_BY_ID_FIELD.get(entityData);
            
            // 遍历所有数据项，寻找血量数据
            for (Int2ObjectMap.Entry<SynchedEntityData.DataItem<?>> entry : itemsById.int2ObjectEntrySet()) {
                SynchedEntityData.DataItem<?> item = entry.getValue();
                
                // 安全地获取值
                Object value = item.m_135403_();
                
                // 检查是否是血量数据（Float类型且值等于当前血量）
                if (value instanceof Float) {
                    float currentValue = (Float) value;
                    if (currentValue == entity.m_21223_()) {
                        setFloatDataItem(entity, (SynchedEntityData.DataItem<Float>) item, health);
                        break; // 找到血量数据后立即退出
                    }
                }
            }
        } catch (Exception e) {
            ChapterOfYuusha3Core.LOGGER.error("设置生命值失败", e);
        }
    }

    private static void setFloatDataItem(LivingEntity entity, SynchedEntityData.DataItem<Float> dataItem, float health) throws IllegalAccessException {
        // The value is written first, then the boolean field found at class load is set to true on
        // the same item.
        dataItem.m_135397_(health);
        DATA_ITEM_DIRTY_FIELD.setBoolean(dataItem, true);
    }
}
