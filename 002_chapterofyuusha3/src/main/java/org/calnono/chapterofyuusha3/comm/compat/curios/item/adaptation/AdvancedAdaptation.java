/*
 * Tracks each damage type a wearer has taken recently, each with its own hit count and timer, so
 * adaptation to one type survives hits of another. handleDamage counts and scales hits, handleTick
 * counts timers down and drops expired types, and logout, equip and unequip wipe the wearer's
 * record.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.adaptation;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;

public class AdvancedAdaptation extends Adaptation {
    /**
     * Maps a wearer UUID to per-type counters; empty inner maps are removed, so an absent key
     * means nothing is tracked.
     */
    private final Map<UUID, Map<DamageType, DamageInfo>> advancedDamageMap = new ConcurrentHashMap<>();

    public AdvancedAdaptation(String name) {
        super(name);
    }

    @Override
    protected void handleDamage(LivingHurtEvent event, UUID uuid, DamageType damageType) {
        Map<DamageType, DamageInfo> damageMap = advancedDamageMap.computeIfAbsent(uuid, key -> new ConcurrentHashMap<>());
        DamageInfo currentInfo = damageMap.computeIfAbsent(damageType, key -> {
            DamageInfo newInfo = new DamageInfo();
            newInfo.tickCount = getTickDuration();
            newInfo.hitCount = 0;
            return newInfo;
        });
        // The counter is bumped before scaling, so even the first hit of a type is reduced. With
        // efficiency 0.5, hits one, two and three keep 1/1.5, 1/2 and 1/2.5 of their damage, and
        // each hit restarts the timer.
        currentInfo.tickCount = getTickDuration();
        currentInfo.hitCount++;
        event.setAmount(event.getAmount() * calculateDamageReduction(currentInfo.hitCount));
    }

    @Override
    protected void handleTick(UUID uuid, SlotContext slotContext) {
        Map<DamageType, DamageInfo> damageMap = advancedDamageMap.get(uuid);
        if (damageMap != null) {
            // Each entry loses one tick per call, so an entry set to tickDuration T is dropped
            // after T calls without a hit of its type.
            damageMap.entrySet().removeIf(entry -> {
                DamageInfo damageInfo = entry.getValue();
                damageInfo.tickCount--;
                if (damageInfo.tickCount <= 0) {
                    sendSystemMessage(slotContext, entry.getKey().f_268677_());
                    return true;
                }
                return false;
            });
            if (damageMap.isEmpty()) {
                advancedDamageMap.remove(uuid);
            }
        }
    }

    @Override
    protected void handleLogout(UUID uuid) {
        advancedDamageMap.remove(uuid);
    }

    @Override
    protected void handleEquip(UUID uuid) {
        advancedDamageMap.remove(uuid);
    }

    @Override
    protected void handleUnequip(UUID uuid) {
        advancedDamageMap.remove(uuid);
    }
}
