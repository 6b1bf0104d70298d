package org.calnono.chapterofyuusha3.comm.compat.curios.item.adaptation;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;

public class BasicAdaptation extends Adaptation {
    private final Map<UUID, AdvancedDamage> advancedDamageMap = new ConcurrentHashMap<>();

    public BasicAdaptation(String name) {
        super(name);
    }

    private static class AdvancedDamage {
        private DamageType lastDamageType;
        private DamageInfo damageInfo;
    }

    @Override
    protected void handleDamage(LivingHurtEvent event, UUID uuid, DamageType damageType) {
        AdvancedDamage advancedDamage = advancedDamageMap.computeIfAbsent(uuid, key -> new AdvancedDamage());
        boolean isNewDamageType = (advancedDamage.lastDamageType == null) || !advancedDamage.lastDamageType.equals(damageType);
        if (isNewDamageType) {
            advancedDamage.damageInfo = new DamageInfo();
            advancedDamage.damageInfo.tickCount = getTickDuration();
            advancedDamage.damageInfo.damage = 0;
            advancedDamage.lastDamageType = damageType;
        } else {
            advancedDamage.damageInfo.tickCount = getTickDuration();
            advancedDamage.damageInfo.damage++;
            float reduction = calculateDamageReduction(advancedDamage.damageInfo.damage);
            event.setAmount(event.getAmount() * reduction);
        }
    }

    @Override
    protected void handleTick(UUID uuid, SlotContext slotContext) {
        AdvancedDamage advancedDamage = advancedDamageMap.get(uuid);
        if (advancedDamage != null && advancedDamage.damageInfo != null) {
            advancedDamage.damageInfo.tickCount--;
            if (advancedDamage.damageInfo.tickCount <= 0) {
                sendSystemMessage(slotContext, advancedDamage.lastDamageType.f_268677_());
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
