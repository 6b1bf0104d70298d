// Stand-in for Goety: mob helpers.
package com.Polarice3.Goety.utils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.OwnableEntity;

public class MobUtil {
    public static boolean areAllies(Entity entity, Entity target) {
        if (entity == target || entity.m_7307_(target) || target.m_7307_(entity)) {
            return true;
        }
        return target instanceof OwnableEntity owned && entity.m_20148_().equals(owned.m_21805_());
    }
}
