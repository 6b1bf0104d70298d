/*
 * Adds an offense affix named "assassin" whose goal repeatedly moves the mob behind its target and
 * strikes it. m_8037_ runs a small state machine on two counters. attackTime counts down the wait
 * between strikes while the mob keeps looking at its target, and attackAnimationTime counts down a
 * 10-call swing whose midpoint deals the damage. startAttackSequence switches from waiting to
 * swinging, and nothing runs while difficulty is PEACEFUL or the mob has no target.
 */
package org.calnono.chapterofyuusha3.comm.compat.champions.affix;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Tuple;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.calnono.chapterofyuusha3.comm.goal.BaseGoal;
import org.calnono.chapterofyuusha3.config.champions.ChampionsConfig;

import top.theillusivec4.champions.api.AffixCategory;
import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.affix.core.BasicAffix;
import top.theillusivec4.champions.common.affix.core.GoalAffix;

public class AssassinAffix extends GoalAffix {

    public AssassinAffix() {
        super("assassin", AffixCategory.OFFENSE);
    }

    public List<Tuple<Integer, Goal>> getGoals(IChampion iChampion) {
        return Collections.singletonList(new Tuple<>(0, new AssassinGoal((Mob) iChampion.getLivingEntity())));
    }

    static class AssassinGoal extends BaseGoal {

        /**
         * Subtracted along the target's m_20154_ x and z to place the mob behind it.
         */
        private static final float TELEPORT_RANGE = 1.5f;
        /**
         * Swing length in m_8037_ calls; it also bounds the random part of the cooldown.
         */
        private static final int ATTACK_ANIMATION_DURATION = 10;
        private int attackTime;
        private int attackAnimationTime;

        public AssassinGoal(Mob mobEntity) {
            super(mobEntity);
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = this.mobEntity.m_5448_();
            return super.m_8036_() && target != null
                    && target.m_6084_()
                    && BasicAffix.canTarget(this.mobEntity, target, true)
                    && this.mobEntity.m_9236_().m_46791_() != Difficulty.PEACEFUL;
        }

        public void m_8056_() {
            // The first strike waits assassinAffixTeleportationTick calls with no random extra.
            this.attackTime = ChampionsConfig.assassinAffixTeleportationTick;
            this.attackAnimationTime = 0;
        }

        public void m_8037_() {
            if (this.mobEntity.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
                return;
            }

            LivingEntity target = this.mobEntity.m_5448_();
            if (target == null) {
                return;
            }

            // Handle attack animation
            if (this.attackAnimationTime > 0) {
                // Returning here freezes attackTime while the swing runs, so the cooldown counts
                // only between swings.
                this.updateAttackAnimation();
                return;
            }

            // Check attack cooldown
            if (this.attackTime > 0) {
                this.attackTime--;
                // Face the target
                this.mobEntity.m_21563_().m_24960_(target, 180F, 180F);
                return;
            }

            // Start attack sequence
            this.startAttackSequence(target);
        }

        /**
         * attackTime is reset before the swing and adds m_188503_(10) * 20 / 2. A draw of 3 gives
         * 30, so with assassinAffixTeleportationTick 40 the next wait is 70 calls after the swing
         * ends. Setting attackAnimationTime last makes the next m_8037_ call enter
         * updateAttackAnimation.
         */
        private void startAttackSequence(LivingEntity target) {
            // Reset attack timer
            this.attackTime = ChampionsConfig.assassinAffixTeleportationTick + this.mobEntity.m_217043_().m_188503_(ATTACK_ANIMATION_DURATION) * 20 / 2;

            // Perform teleportation
            this.teleportBehindTarget(target);

            // Start attack animation
            this.attackAnimationTime = ATTACK_ANIMATION_DURATION;

            // Play arm swing animation
            this.mobEntity.m_6674_(InteractionHand.MAIN_HAND);

            // Play attack sound
            this.mobEntity.m_9236_().m_6263_(null, this.mobEntity.m_20185_(), this.mobEntity.m_20186_(), this.mobEntity.m_20189_(),
                    SoundEvents.f_12314_, this.mobEntity.m_5720_(), 1.0F, 0.8F);
        }

        /**
         * From 10 the counter goes 9, 8, 7, 6, 5, so the strike lands on the fifth call and
         * m_21561_(false) comes on the tenth. The target is read again at the strike, so a changed
         * target takes the hit and a lost one means no hit.
         */
        private void updateAttackAnimation() {
            // Decrement animation timer
            this.attackAnimationTime--;

            // At the midpoint of the animation, perform the actual attack
            if (this.attackAnimationTime == 5) {
                LivingEntity target = this.mobEntity.m_5448_();
                if (target != null) {
                    this.performBackstabAttack(target);
                }
            }

            // End attack animation
            if (this.attackAnimationTime <= 0) {
                this.mobEntity.m_21561_(false);
            } else {
                // Maintain attack animation
                this.mobEntity.m_21561_(true);
                // Keep facing target during animation
                if (this.mobEntity.m_5448_() != null) {
                    this.mobEntity.m_21563_().m_24960_(this.mobEntity.m_5448_(), 180F, 180F);
                }
            }
        }

        /**
         * The level is cast to ServerLevel for the particles, so this only works on a ServerLevel.
         */
        private void teleportBehindTarget(LivingEntity target) {
            // Calculate position behind target
            Vec3 lookVec = target.m_20154_();
            // A target at (10, 64, 10) with m_20154_ of (1, 0, 0) puts the mob at (8.5, 64 + 0.5 ×
            // m_20192_(), 10); the look vector's y is ignored.
            Vec3 behindPos = target.m_20182_().m_82492_(
                    lookVec.f_82479_ * TELEPORT_RANGE,
                    0,
                    lookVec.f_82481_ * TELEPORT_RANGE
            ).m_82520_(0, target.m_20192_() * 0.5, 0);

            // Visual effect at original position
            for (int i = 0; i < 3; i++) {
                ((ServerLevel) this.mobEntity.m_9236_()).m_8767_(
                        ParticleTypes.f_123759_,
                        this.mobEntity.m_20185_(),
                        this.mobEntity.m_20186_() + this.mobEntity.m_20206_() / 2.0f,
                        this.mobEntity.m_20189_(),
                        5, 0, 0, 0, 0.1
                );
            }

            // Teleport
            this.mobEntity.m_6021_(behindPos.f_82479_, behindPos.f_82480_, behindPos.f_82481_);

            // Visual effect at new position
            ((ServerLevel) this.mobEntity.m_9236_()).m_8767_(
                    ParticleTypes.f_123759_,
                    behindPos.f_82479_,
                    behindPos.f_82480_,
                    behindPos.f_82481_,
                    15, 0.3, 0.3, 0.3,
                    0.1
            );
        }

        /**
         * Without an f_22281_ attribute instance the strike is dropped: no damage, sound,
         * particles or push.
         */
        private void performBackstabAttack(LivingEntity target) {
            // Get the mob's base attack damage
            if (this.mobEntity.m_21051_(Attributes.f_22281_) == null) {
                return;
            }
            float baseDamage = (float) this.mobEntity.m_21133_(Attributes.f_22281_);
            // For example, an attribute value of 6 and assassinAffixDamage 1.5 deal 9.
            float finalDamage = baseDamage * ChampionsConfig.assassinAffixDamage;

            // Deal damage with attribution to the mob
            target.m_6469_(target.m_269291_().m_269333_(this.mobEntity), finalDamage);

            // Play damage sound
            this.mobEntity.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    SoundEvents.f_12313_, this.mobEntity.m_5720_(), 1.0F, 1.2F);

            // Visual effect at target position
            ((ServerLevel) this.mobEntity.m_9236_()).m_8767_(
                    ParticleTypes.f_123797_,
                    target.m_20185_(),
                    target.m_20186_() + target.m_20206_() * 0.5,
                    target.m_20189_(),
                    20, 0.2, 0.2, 0.2, 0.3
            );

            // Only players are pushed: f_19864_ is set and half of the mob's m_20154_ is added to
            // the player's m_20184_.
            if (target instanceof Player player) {
                player.f_19864_ = true;
                player.m_20256_(player.m_20184_().m_82549_(this.mobEntity.m_20154_().m_82490_(0.5)));
            }
        }
    }
}
