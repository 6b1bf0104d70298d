// Stand-in for MoonStone: a flying sword of the twelve that seeks a target.
package com.moonstone.moonstonemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;

public abstract class SwordOfTwelve extends ThrowableItemProjectile {
    protected SwordOfTwelve(EntityType<? extends SwordOfTwelve> type, Level level) {
        super(type, level);
    }
}
