// Stand-in for MoonStone: a sword that picks the nearest living thing and strikes it.
package com.moonstone.moonstonemod.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AtSword extends SwordOfTwelve {
    private LivingEntity target;

    public AtSword(EntityType<? extends AtSword> type, Level level) {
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
            target.m_6469_(m_269291_().m_269104_(this, m_19749_()), 4.0F);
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
