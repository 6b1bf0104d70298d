// Stand-in for Apotheosis Modern Ragnarok: the posture bar: blocked attacks raise it, it drains each tick, full means broken (stunned).
package mod.chloeprime.apotheosismodernragnarok.common.util;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PostureSystem {
    public static final String KEY = "amr_posture";
    public static final double MAX = 100;

    public static boolean isPostureBroken(double posture) {
        return posture >= MAX;
    }

    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        double posture = entity.getPersistentData().m_128459_(KEY);
        if (posture > 0) {
            setPosture(entity, posture - 1);
        }
    }

    public static void setPosture(LivingEntity entity, double value) {
        entity.getPersistentData().m_128347_(KEY, Math.max(0, Math.min(value, MAX)));
        if (isPostureBroken(value)) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 9));
        }
    }

    public static void onAttackBeingBlocked(LivingEntity attacker) {
        setPosture(attacker, attacker.getPersistentData().m_128459_(KEY) + 25);
    }
}
