// Stand-in for Iron's Spells 'n Spellbooks 3.x: roots that hold their target where it stood until they wither.
package io.redspace.ironsspellbooks.entity.spells.root;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class RootEntity extends Entity {
    public static final EntityType<RootEntity> ROOT = new EntityType<>(RootEntity::new, 1.0F, 0.75F);
    private LivingEntity target;
    private int duration;

    public RootEntity(EntityType<RootEntity> type, Level level) {
        super(type, level);
    }

    public RootEntity(Level level, LivingEntity owner) {
        // The owner argument is ignored here, unlike the mod, which records the caster as the
        // root's owner.
        this(ROOT, level);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity getTarget() {
        return target;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (target != null && target.m_6084_()) {
            target.m_146884_(m_20182_());
            target.m_20256_(Vec3.f_82478_);
        }
        if (f_19797_ > duration || target == null || !target.m_6084_()) {
            m_146870_();
        }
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
