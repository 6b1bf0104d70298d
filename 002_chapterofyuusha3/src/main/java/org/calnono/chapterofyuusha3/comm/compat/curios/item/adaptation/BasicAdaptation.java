/*
 * Adapts only to the most recent damage type per wearer. A different type replaces the record and
 * starts counting afresh, while repeats of the same type are scaled down. The record expires after
 * tickDuration ticks without a hit, and logout, equip and unequip clear it.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.adaptation;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;

public class BasicAdaptation extends Adaptation {
    private final Map<UUID, LastDamage> lastDamageMap = new ConcurrentHashMap<>();

    public BasicAdaptation(String name) {
        super(name);
    }

    /**
     * Pairs the remembered type with its counters; a null lastDamageType means no hit has been
     * recorded yet.
     */
    private static class LastDamage {
        private DamageType lastDamageType;
        private DamageInfo damageInfo;
    }

    @Override
    protected void handleDamage(LivingHurtEvent event, UUID uuid, DamageType damageType) {
        LastDamage lastDamage = lastDamageMap.computeIfAbsent(uuid, key -> new LastDamage());
        boolean isNewDamageType = (lastDamage.lastDamageType == null) || !lastDamage.lastDamageType.equals(damageType);
        // The first hit of a new type passes unscaled with hitCount 0. With efficiency 0.5, the
        // second, third and fourth hits of that type keep 1/1.5, 1/2 and 1/2.5 of their damage.
        if (isNewDamageType) {
            lastDamage.damageInfo = new DamageInfo();
            lastDamage.damageInfo.tickCount = getTickDuration();
            lastDamage.damageInfo.hitCount = 0;
            lastDamage.lastDamageType = damageType;
        } else {
            lastDamage.damageInfo.tickCount = getTickDuration();
            lastDamage.damageInfo.hitCount++;
            float reduction = calculateDamageReduction(lastDamage.damageInfo.hitCount);
            event.setAmount(event.getAmount() * reduction);
        }
    }

    @Override
    protected void handleTick(UUID uuid, SlotContext slotContext) {
        LastDamage lastDamage = lastDamageMap.get(uuid);
        // Guards against a record whose damageInfo has not been set yet.
        if (lastDamage != null && lastDamage.damageInfo != null) {
            lastDamage.damageInfo.tickCount--;
            if (lastDamage.damageInfo.tickCount <= 0) {
                sendSystemMessage(slotContext, lastDamage.lastDamageType.f_268677_());
                lastDamageMap.remove(uuid);
            }
        }
    }

    @Override
    protected void handleLogout(UUID uuid) {
        lastDamageMap.remove(uuid);
    }

    @Override
    protected void handleEquip(UUID uuid) {
        lastDamageMap.remove(uuid);
    }

    @Override
    protected void handleUnequip(UUID uuid) {
        lastDamageMap.remove(uuid);
    }
}
