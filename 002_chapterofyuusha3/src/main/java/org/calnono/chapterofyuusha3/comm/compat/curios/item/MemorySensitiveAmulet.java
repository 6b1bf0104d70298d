/*
 * Scales damage by JVM heap usage for entities wearing this curio. Both LivingHurtEvent handlers
 * call processDamageModification. On the attacker side, where the m_7639_ entity wears the curio,
 * damage is multiplied by a bonus. On the defender side it is multiplied by 2 minus that bonus.
 * The bonus comes from the used-to-max heap ratio, cached in static fields for up to 20 ticks and
 * mapped through the thresholds in CuriosConfig.MemoryAmulet. If the attacker and the target both
 * wear it, both handlers scale the same event.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.config.core.CuriosConfig;

public class MemorySensitiveAmulet extends CuriosItemBase {

    private static final int CACHE_DURATION_TICKS = 20; // 1 second cache

    /**
     * The value -1 marks the cache as empty. Because the fields are static, every instance shares
     * them.
     */
    private static int cachedTick = -1;
    private static double cachedMemoryUsageRatio = 0.0;

    public MemorySensitiveAmulet(String name) {
        super(name);
    }

    private double getMemoryUsageRatio(int currentTick) {
        // The cache is reused while 0 <= currentTick - cachedTick <= 20. For example, with
        // cachedTick 100, ticks 100 to 120 reuse the cached value and tick 121 re-reads the heap.
        // A tick lower than the cached one forces a fresh read.
        if (currentTick - cachedTick <= CACHE_DURATION_TICKS && currentTick >= cachedTick && cachedTick != -1) {
            return cachedMemoryUsageRatio;
        }

        Runtime runtime = Runtime.getRuntime();
        long usedMemory = runtime.totalMemory() - runtime.freeMemory();
        long maxMemory = runtime.maxMemory();

        double memoryUsageRatio = maxMemory > 0 ? (double) usedMemory / maxMemory : 0.0;

        // Clamping keeps the ratio within 0 to 1 even if the runtime figures are inconsistent.
        cachedMemoryUsageRatio = Math.max(0.0, Math.min(1.0, memoryUsageRatio));
        cachedTick = currentTick;

        return cachedMemoryUsageRatio;
    }

    private double calculateDamageBonus(double memoryUsageRatio) {
        double minBonus = CuriosConfig.MemoryAmulet.minDamageBonus;
        double maxBonus = CuriosConfig.MemoryAmulet.maxDamageBonus;
        double lowThreshold = CuriosConfig.MemoryAmulet.lowMemoryThreshold;
        double highThreshold = CuriosConfig.MemoryAmulet.highMemoryThreshold;

        // An unusable configuration yields a neutral multiplier of 1.0.
        if (minBonus < 0 || maxBonus < 0 || lowThreshold < 0 || highThreshold > 1 || lowThreshold >= highThreshold) {
            return 1.0;
        }

        if (memoryUsageRatio <= lowThreshold) {
            return minBonus;
        }

        if (memoryUsageRatio >= highThreshold) {
            return maxBonus;
        }

        // A ratio of 0.5 always maps to 1.0. With low 0.2, high 0.8, min 0.5 and max 2.0, a ratio
        // of 0.35 gives progress 0.5 and a bonus of 0.75, while 0.65 gives progress 0.5 and a
        // bonus of 1.5.
        if (memoryUsageRatio <= 0.5) {
            double progress = (memoryUsageRatio - lowThreshold) / (0.5 - lowThreshold);
            return lerp(minBonus, 1.0, progress);
        } else {
            double progress = (memoryUsageRatio - 0.5) / (highThreshold - 0.5);
            return lerp(1.0, maxBonus, progress);
        }
    }

    private double lerp(double start, double end, double progress) {
        // Clamping keeps the result between start and end if progress falls outside 0 to 1.
        progress = Math.max(0.0, Math.min(1.0, progress));
        return start + (end - start) * progress;
    }

    @SubscribeEvent
    public void onHurtAttack(LivingHurtEvent event) {
        Entity sourceEntity = event.getSource().m_7639_();
        if (!CuriosItemManager.hasCuriosItem(sourceEntity, this)) {
            return;
        }

        processDamageModification(event, true);
    }

    @SubscribeEvent
    public void onHurtDefense(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        if (!CuriosItemManager.hasCuriosItem(target, this)) {
            return;
        }

        processDamageModification(event, false);
    }

    private void processDamageModification(LivingHurtEvent event, boolean isAttacker) {
        try {
            int currentTick = getCurrentTick(event);
            double memoryUsageRatio = getMemoryUsageRatio(currentTick);
            double damageBonus = calculateDamageBonus(memoryUsageRatio);

            float originalDamage = event.getAmount();
            float newDamage;

            if (isAttacker) {
                newDamage = originalDamage * (float) damageBonus;
            } else {
                // A bonus of 0.75 makes the wearer take 1.25 times the damage, and a bonus of 1.5
                // makes it take 0.5 times. A bonus above 2 gives a negative value, which the next
                // check discards.
                double vulnerability = 2.0 - damageBonus;
                newDamage = originalDamage * (float) vulnerability;
            }

            // A negative result leaves the original amount in place.
            if (newDamage >= 0) {
                event.setAmount(newDamage);
            }
        } catch (Exception e) {
            // Any failure is logged and the damage stays unchanged.
            ChapterOfYuusha3Core.LOGGER.error("Error in MemorySensitiveAmulet damage calculation: {}", e.getMessage());
        }
    }

    private int getCurrentTick(LivingHurtEvent event) {
        try {
            if (event.getEntity() != null && event.getEntity().m_9236_() != null) {
                return event.getEntity().m_9236_().m_7654_().m_129921_();
            }
        } catch (Exception ignored) {
        }
        // When the server tick can't be read, the last cached tick, or 0, is used instead.
        return cachedTick != -1 ? cachedTick : 0;
    }
}
