/*
 * Goal base that stores the owning mob for subclasses and lets m_8036_ return that mob's m_6084_
 * result.
 */
package org.calnono.chapterofyuusha3.comm.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class BaseGoal extends Goal {
    protected final Mob mobEntity;

    public BaseGoal(Mob mobEntity) {
        this.mobEntity = mobEntity;
    }

    @Override
    public boolean m_8036_() {
        return mobEntity.m_6084_();
    }
}
