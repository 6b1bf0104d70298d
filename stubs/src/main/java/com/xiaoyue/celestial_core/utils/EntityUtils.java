// Stand-in for Celestial Core: entity helpers.
package com.xiaoyue.celestial_core.utils;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class EntityUtils {
    public static List<LivingEntity> getExceptForCentralEntity(LivingEntity center, float radius, float height, Predicate<LivingEntity> filter) {
        AABB box = new AABB(center.m_20185_() - radius, center.m_20186_() - height, center.m_20189_() - radius,
                center.m_20185_() + radius, center.m_20186_() + height, center.m_20189_() + radius);
        return center.m_9236_().m_45976_(LivingEntity.class, box).stream().filter(e -> e != center && filter.test(e)).toList();
    }
}
