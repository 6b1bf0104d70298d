// Stand-in for Minecraft 1.20.1: an arrow: flies, slows in water, hits entities (piercing) and blocks.
package net.minecraft.world.entity.projectile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private static final EntityDataAccessor<Integer> PIERCE_LEVEL = SynchedEntityData.m_135353_(AbstractArrow.class, EntityDataSerializers.f_135028_);
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private List<Entity> f_36702_;
    private final List<Entity> piercedEntities = new ArrayList<>();
    private double baseDamage = 2.0;
    private int knockback;
    private boolean critArrow;
    protected boolean f_36703_;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20186_() + shooter.m_20192_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
        if (shooter instanceof net.minecraft.world.entity.player.Player) {
            f_36705_ = Pickup.ALLOWED;
        }
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(PIERCE_LEVEL, 0);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        baseDamage = tag.m_128459_("damage");
        m_36767_(tag.m_128445_("PierceLevel"));
        f_36705_ = Pickup.values()[tag.m_128445_("pickup")];
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128347_("damage", baseDamage);
        tag.m_128344_("PierceLevel", m_36796_());
        tag.m_128344_("pickup", (byte) f_36705_.ordinal());
    }

    protected abstract ItemStack m_7941_();

    protected float m_6882_() {
        return 0.6F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36703_) {
            return;
        }
        Vec3 motion = m_20184_();
        Vec3 next = m_20182_().m_82549_(motion);
        // Only the block at the next position is checked, not the path between, unlike the game's
        // ray trace, so an arrow moving over a block a tick can skip blocks.
        BlockState state = m_9236_().m_8055_(new net.minecraft.core.BlockPos((int) Math.floor(next.f_82479_), (int) Math.floor(next.f_82480_), (int) Math.floor(next.f_82481_)));
        boolean inWater = state.m_60734_() == Blocks.f_49990_;
        if (!state.m_60795_() && !inWater) {
            m_6532_(new BlockHitResult(next, new net.minecraft.core.BlockPos((int) Math.floor(next.f_82479_), (int) Math.floor(next.f_82480_), (int) Math.floor(next.f_82481_))));
            return;
        }
        for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(motion.m_82553_() + 0.5))) {
            if (target != m_19749_() && !piercedEntities.contains(target) && !m_213877_()) {
                m_6532_(new EntityHitResult(target));
            }
        }
        m_146884_(next);
        float inertia = inWater ? m_6882_() : 0.99F;
        m_20256_(motion.m_82490_(inertia).m_82520_(0, -0.05, 0));
    }

    protected void m_5790_(EntityHitResult hit) {
        Entity target = hit.m_82443_();
        // Crits add exactly 1 here, where the game adds a random bonus from 0 up to half the
        // damage plus one.
        int damage = (int) Math.ceil(Math.max(m_20184_().m_82553_() * baseDamage, 0.0));
        if (critArrow) {
            damage += 1;
        }
        Entity owner = m_19749_();
        if (target.m_6469_(m_269291_().m_269299_(this, owner == null ? this : owner), damage)) {
            piercedEntities.add(target);
            if (piercedEntities.size() > m_36796_()) {
                m_146870_();
            }
        } else {
            // A hit that deals no damage removes the arrow here; the game bounces it back instead.
            m_146870_();
        }
    }

    protected void m_8060_(BlockHitResult hit) {
        m_146884_(hit.m_82450_());
        f_36703_ = true;
    }

    public void m_36781_(double damage) {
        baseDamage = damage;
    }

    public double m_36789_() {
        return baseDamage;
    }

    public void m_36767_(byte level) {
        f_19804_.m_135381_(PIERCE_LEVEL, (int) level);
    }

    public byte m_36796_() {
        return (byte) (int) f_19804_.m_135370_(PIERCE_LEVEL);
    }

    public void m_36762_(boolean crit) {
        critArrow = crit;
    }

    /**
     * Knockback is stored but never applied here, unlike the game.
     */
    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
