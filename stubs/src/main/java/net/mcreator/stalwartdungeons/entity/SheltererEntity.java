// Stand-in for Stalwart Dungeons: the Shelterer, whose death runs its procedure.
package net.mcreator.stalwartdungeons.entity;

import net.mcreator.stalwartdungeons.procedures.SheltererEntityDiesProcedure;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class SheltererEntity extends Mob {
    public SheltererEntity(EntityType<? extends SheltererEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        SheltererEntityDiesProcedure.execute(m_9236_(), m_20185_(), m_20186_(), m_20189_(), this);
    }
}
