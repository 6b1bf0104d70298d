// Stand-in for Iron's Spells 'n Spellbooks 3.x: a delayed magic blast that hurts everything in its radius but its owner.
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EchoingStrikeEntity extends Entity {
    public static final EntityType<EchoingStrikeEntity> TYPE = new EntityType<>(EchoingStrikeEntity::new, 5.0F, 1.0F);
    public static final int WARMUP = 10;
    private LivingEntity owner;
    private float damage;
    private float radius;

    public EchoingStrikeEntity(EntityType<? extends EchoingStrikeEntity> type, Level level) {
        super(type, level);
    }

    public EchoingStrikeEntity(Level level, LivingEntity owner, float damage, float radius) {
        this(TYPE, level);
        this.owner = owner;
        this.damage = damage;
        this.radius = radius;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && f_19797_ >= WARMUP) {
            m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(radius)).forEach(target -> {
                if (target != owner && target.m_20280_(this) <= radius * radius) {
                    target.m_6469_(owner == null ? m_269291_().m_269425_() : m_269291_().m_269104_(this, owner), damage);
                }
            });
            m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        damage = tag.m_128457_("Damage");
        radius = tag.m_128457_("Radius");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Damage", damage);
        tag.m_128350_("Radius", radius);
    }
}
