/*
 * Instant harmful effect whose damage doubles with each amplifier step from a configured base. It
 * can be applied directly to an entity, or with a potency factor and an optional attacker. Both
 * paths pass the result through fixDamage, and both zero f_19802_ first when
 * voidificationNoInvulnerable is set.
 */
package org.calnono.chapterofyuusha3.comm.effect;

import javax.annotation.Nullable;

import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.calnono.chapterofyuusha3.config.core.MobEffectsConfig;
import org.jetbrains.annotations.NotNull;

public class Voidification extends InstantenousMobEffect {
    public Voidification(MobEffectCategory category, int color) {
        super(category, color);
    }

    /**
     * 对实体造成虚空化伤害
     *
     * @param entity    实体
     * @param amplifier 强度
     */
    @Override
    public void m_6742_(@NotNull LivingEntity entity, int amplifier) {
        if (MobEffectsConfig.Voidification.voidificationNoInvulnerable) entity.f_19802_ = 0;
        // The base is shifted left by the amplifier, then 0.5 is added: base 4 at amplifier 2
        // gives 16 + 0.5 = 16.5.
        float damage = fixDamage( (float) ((MobEffectsConfig.Voidification.voidificationDamage << amplifier) + 0.5) );
        entity.m_6469_(entity.m_269291_().m_269425_(), damage);
    }

    /**
     * @param shooter   someThing which apply this effect
     * @param entity    someThing which actually apply this effect
     * @param affected  实体
     * @param amplifier 强度
     * @param health    伤害系数
     */
    @Override
    public void m_19461_(@Nullable Entity shooter, @Nullable Entity entity, @NotNull LivingEntity affected, int amplifier, double health) {
        // The health factor scales the shifted base: factor 0.5, base 4, amplifier 1 gives 0.5 * 8
        // + 0.5 = 4.5. A double too large for a float casts to infinity, which fixDamage then
        // handles.
        float damage = fixDamage( (float) ((health * (float) (MobEffectsConfig.Voidification.voidificationDamage << amplifier)) + 0.5) );
        if (MobEffectsConfig.Voidification.voidificationNoInvulnerable) affected.f_19802_ = 0;
        // With a shooter, the source is built from shooter and entity; otherwise the same source
        // as the direct path is used.
        if (shooter != null)
            affected.m_6469_(affected.m_269291_().m_269104_(shooter, entity), damage);
        else
            affected.m_6469_(affected.m_269291_().m_269425_(), damage);
    }

    /**
     * NaN becomes 0 and positive infinity becomes Float.MAX_VALUE, while finite values pass
     * through unchanged.
     */
    private float fixDamage(float damage) {
        if (Float.isNaN(damage)) {
            return 0;
        }
        else if (Float.POSITIVE_INFINITY == damage) {
            return Float.MAX_VALUE;
        }
        else if (Float.NEGATIVE_INFINITY == damage) {
            return Float.MIN_VALUE;
        }
        else {
            return damage;
        }
    }
}
