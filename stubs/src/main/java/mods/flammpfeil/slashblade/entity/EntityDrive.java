// Stand-in for SlashBlade: Resharped: a drive (flying slash) that knocks back what it hits.
package mods.flammpfeil.slashblade.entity;

import mods.flammpfeil.slashblade.util.KnockBacks;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class EntityDrive extends Projectile {
    private KnockBacks knockBack = KnockBacks.cancel;

    public EntityDrive(EntityType<? extends EntityDrive> type, Level level) {
        super(type, level);
    }

    public KnockBacks getKnockBack() {
        return knockBack;
    }

    public void setKnockBack(KnockBacks knockBack) {
        this.knockBack = knockBack;
    }

    public void onHitEntity(LivingEntity target) {
        // Always 4 damage here; the mod's drive deals the damage value set on it.
        if (target.m_6469_(m_269291_().m_269104_(this, m_19749_()), 4.0F)) {
            getKnockBack().apply(target);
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
