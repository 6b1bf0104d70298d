// Stand-in for MoonStone: a summoned sword that picks the nearest living thing and strikes it.
package com.moonstone.moonstonemod.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;

public class as_sword extends ThrowableItemProjectile {
    private LivingEntity target;

    public as_sword(EntityType<? extends as_sword> type, Level level) {
        super(type, level);
    }

    private void findNewTarget() {
        target = null;
        double best = 16 * 16;
        for (LivingEntity entity : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(16))) {
            if (entity.m_6084_() && m_20280_(entity) < best) {
                best = m_20280_(entity);
                target = entity;
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (target == null || !target.m_6084_()) {
            findNewTarget();
        }
        if (target != null && m_20280_(target) < 4) {
            LivingEntity hit = target;
            hit.m_6469_(m_269291_().m_269104_(this, this), 4.0F);
            m_146870_();
        }
    }

    public LivingEntity getTarget() {
        return target;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
