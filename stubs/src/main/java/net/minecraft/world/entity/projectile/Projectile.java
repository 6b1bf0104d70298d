// Stand-in for Minecraft 1.20.1: a projectile with an owner.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    public Entity m_19749_() {
        if (cachedOwner == null && ownerUUID != null) {
            cachedOwner = m_9236_().m_46003_(ownerUUID);
        }
        return cachedOwner;
    }

    protected void m_6532_(net.minecraft.world.phys.HitResult hit) {
        if (hit instanceof net.minecraft.world.phys.EntityHitResult entityHit) {
            m_5790_(entityHit);
        } else if (hit instanceof net.minecraft.world.phys.BlockHitResult blockHit) {
            m_8060_(blockHit);
        }
    }

    protected void m_5790_(net.minecraft.world.phys.EntityHitResult hit) {
    }

    protected void m_8060_(net.minecraft.world.phys.BlockHitResult hit) {
    }

    /**
     * Inaccuracy is ignored, so the shot follows the direction exactly, unlike the game's random
     * spread.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
        m_20256_(motion);
        m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, Math.hypot(motion.f_82479_, motion.f_82481_))));
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double f = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double g = -Math.sin(Math.toRadians(xRot + zRot));
        double h = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        m_6686_(f, g, h, velocity, inaccuracy);
        // Adds all the shooter's motion; the game drops its vertical part when the shooter is on
        // the ground.
        m_20256_(m_20184_().m_82549_(shooter.m_20184_()));
    }
}
