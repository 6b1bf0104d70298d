/*
 * Returns the LivingEntity nearest a projectile, or null. It skips entities failing m_6084_, the
 * owner and players. When an owner exists, it also skips entities that m_7307_ links to it in
 * either direction, and OwnableEntity ones whose m_21805_ matches the owner's m_20148_.
 */
package org.calnono.chapterofyuusha3.utils.moonstonemod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;

import org.jetbrains.annotations.Nullable;

/**
 * 月石飞剑的索敌：飞剑周围最近的、可攻击的活体，
 * 排除主人、主人的盟友、主人的宠物（含女仆）以及玩家
 */
public class FindNewTarget {
    private static final double RADIUS = 16.0D;

    @Nullable
    public static LivingEntity getNewTarget(Projectile sword) {
        Entity owner = sword.m_19749_();
        LivingEntity target = null;
        // nearest starts at 16 squared, 256, so a candidate is taken only when its m_20280_ value
        // is strictly smaller. Equal values keep the first entity found.
        double nearest = RADIUS * RADIUS;
        for (LivingEntity entity : sword.m_9236_().m_45976_(LivingEntity.class, sword.m_20191_().m_82400_(RADIUS))) {
            if (!entity.m_6084_() || entity == owner || entity instanceof Player) {
                continue;
            }
            if (owner != null && (owner.m_7307_(entity) || entity.m_7307_(owner)
                    || entity instanceof OwnableEntity ownable && owner.m_20148_().equals(ownable.m_21805_()))) {
                continue;
            }
            double distance = sword.m_20280_(entity);
            if (distance < nearest) {
                nearest = distance;
                target = entity;
            }
        }
        return target;
    }
}
