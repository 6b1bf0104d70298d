// Stand-in for L_Ender's Cataclysm: the phantom arrow, which passes through what it hits.
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class Phantom_Arrow_Entity extends AbstractArrow {
    public static final EntityType<Phantom_Arrow_Entity> TYPE = new EntityType<>(Phantom_Arrow_Entity::new, 0.5F, 0.5F);

    public Phantom_Arrow_Entity(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public Phantom_Arrow_Entity(Level level, LivingEntity shooter) {
        super(TYPE, shooter, level);
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        Entity owner = m_19749_();
        hit.m_82443_().m_6469_(m_269291_().m_269299_(this, owner == null ? this : owner), (float) m_36789_());
    }
}
