/*
 * Keeps the target dummy from dying while it is hit, then removes it with a sound and block
 * particles once dismantle has run. Health is reset to maximum on every m_6075_ call and after
 * every m_6667_ call. m_6667_ reaches the parent only when cy3$die is set, and dismantle sets it
 * at its head, so dismantle must run first for the parent's m_6667_ to be reached. m_6084_ depends
 * only on m_213877_.
 */
package org.calnono.chapterofyuusha3.mixin.dummmmmmy;

import net.mehvahdjukaar.dummmmmmy.common.TargetDummyEntity;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TargetDummyEntity.class)
public abstract class TargetDummyEntityMixin extends Mob {
    protected TargetDummyEntityMixin(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    // Set once the dummy is dismantled, so that it may really die
    @Unique private boolean cy3$die = false;

    @Shadow
    @NotNull
    public abstract SoundEvent m_5592_();

    @Override
    @Shadow
    public abstract void m_21153_(float amount);

    @Shadow
    public abstract void m_8119_();

    @Override
    @Shadow public abstract boolean m_21224_();

    @Inject(method = "dropEquipment", at = @At("RETURN"))
    private void dropEquipment(CallbackInfo ci) {
        // The cast to ServerLevel below relies on this early return to exclude the side where
        // m_5776_ is true.
        if (this.m_9236_().m_5776_()) return;
        this.m_5496_(this.m_5592_(), 1.0F, 1.0F);
        ((ServerLevel) this.m_9236_()).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50705_.m_49966_()), this.m_20185_(), this.m_20227_(0.6666666666666666), this.m_20189_(), 10,
                this.m_20205_() / 4F, this.m_20206_() / 4F, this.m_20205_() / 4F, 0.05);
        // Removal comes after the sound and particles, which use the dummy's position and size.
        this.m_142687_(Entity.RemovalReason.KILLED);
        this.m_146850_(GameEvent.f_223707_);
    }

    // Keeps the dummy at full health
    @Override
    public void m_6075_() {
        if (this.m_21223_() != this.m_21233_()) {
            this.m_21153_(this.m_21233_());
        }
        super.m_6075_();
    }

    @Override
    public void m_6667_(@NotNull DamageSource source) {
        // The parent call happens only after dismantle has set cy3$die; health is reset to maximum
        // either way.
        if (cy3$die) {
            super.m_6667_(source);
        }
        this.m_21153_(this.m_21233_());
    }

    @Override
    public boolean m_6084_() {
        // Health plays no part in this result; only m_213877_ decides it.
        return !this.m_213877_();
    }

    @Inject(method = "dismantle", at = @At("HEAD"), remap = false)
    private void dismantle(boolean drops, CallbackInfo ci) {
        // Injected at the head so cy3$die is already true while dismantle's own body runs.
        cy3$die = true;
    }

    @Inject(method = "hurt", at = @At("HEAD"))
    private void hurt(DamageSource pSource, float pAmount, CallbackInfoReturnable<Boolean> cir) {
        if (this.m_9236_().m_5776_()) return;
        // A NaN from m_6103_ is replaced with 0 before the original hurt body runs; on the side
        // where m_5776_ is true nothing changes.
        if (Float.isNaN(this.m_6103_())) this.m_7911_(0.0F);
    }
}
