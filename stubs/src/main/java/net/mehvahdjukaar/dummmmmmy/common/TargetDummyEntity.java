// Stand-in for MmmMmmMmmMmm (Dummmmmmy): the target dummy, which takes hits, counts them and never dies.
package net.mehvahdjukaar.dummmmmmy.common;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class TargetDummyEntity extends Mob {
    public float totalDamage;

    public TargetDummyEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        float before = m_21223_();
        boolean hurt = super.m_6469_(source, amount);
        totalDamage += before - m_21223_();
        m_21153_(m_21233_());
        return hurt;
    }
}
