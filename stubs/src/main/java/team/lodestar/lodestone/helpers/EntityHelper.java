// Stand-in for Lodestone: lengthens or shortens an entity's active effect.
package team.lodestar.lodestone.helpers;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class EntityHelper {
    public static void extendEffect(MobEffectInstance instance, LivingEntity target, int addedDuration, int maxDuration) {
        int duration = Math.min(instance.m_19557_() + addedDuration, maxDuration);
        target.m_7292_(new MobEffectInstance(instance.m_19544_(), Math.max(duration, instance.m_19557_()), instance.m_19564_()));
    }

    public static void shortenEffect(MobEffectInstance instance, LivingEntity target, int removedDuration) {
        int duration = instance.m_19557_() - removedDuration;
        if (duration <= 0) {
            target.m_21195_(instance.m_19544_());
        } else {
            target.m_7292_(new MobEffectInstance(instance.m_19544_(), duration, instance.m_19564_()));
        }
    }
}
