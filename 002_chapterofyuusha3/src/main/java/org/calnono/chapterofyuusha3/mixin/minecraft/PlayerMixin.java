/*
 * Adds a synced, saved integer to each Player through ISacrificial and redirects two calls inside
 * attack. The value is registered as CY3$SACRIFICIAL_LEVEL, given 0 in defineSynchedData, written
 * to the SacrificialLevel key on save and read back on load. All access goes through
 * cy3$getSacrificial and cy3$setSacrificial, which keep it at 0 or above.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import committee.nova.mods.avaritia.common.item.tools.infinity.InfinitySwordItem;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.api.mixin.ISacrificial;
import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity implements ISacrificial {

    /**
     * The get and set calls on f_19804_ below depend on defineSynchedData having added this
     * accessor with its default of 0.
     */
    @Unique
    private static final EntityDataAccessor<Integer> CY3$SACRIFICIAL_LEVEL = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135028_);

    protected PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Redirect(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;sendParticles(Lnet/minecraft/core/particles/ParticleOptions;DDDIDDDD)I"))
    private int noDAMAGE_INDICATOR(ServerLevel level, ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // With CoreConfig.attackParticle true, no particles are sent and 0 stands in for the
        // call's int result; otherwise the same arguments go to m_8767_.
        if (CoreConfig.attackParticle) {
            return 0;
        }
        return level.m_8767_(particle, x, y, z, count, xDist, yDist, zDist, speed);
    }

    @Redirect(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z"))
    private boolean onHurt(Entity instance, DamageSource source, float amount) {
        // m_6469_ is always called first with the unchanged source and amount, and a true result
        // returns at once.
        if (instance.m_6469_(source, amount)) {
            return true;
        }
        // The sword's m_7579_ is called with the stack, the target and this player only when the
        // hurt call returned false, f_46443_ is false, the target is a LivingEntity and m_21205_()
        // holds an InfinitySwordItem. attack still receives false.
        if (!this.m_9236_().f_46443_) {
            if (instance instanceof LivingEntity livingEntity) {
                if (this.m_21205_().m_41720_() instanceof InfinitySwordItem infinitySwordItem) {
                    infinitySwordItem.m_7579_(this.m_21205_(), livingEntity, this);
                }
            }
        }
        return false;
    }

    @Inject(method = "defineSynchedData", at = @At("RETURN"))
    private void defineSynchedData(CallbackInfo ci) {
        this.f_19804_.m_135372_(CY3$SACRIFICIAL_LEVEL, 0);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("RETURN"))
    private void addAdditionalSaveData(CompoundTag compound, CallbackInfo ci) {
        compound.m_128405_("SacrificialLevel", this.cy3$getSacrificial());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
    private void readAdditionalSaveData(CompoundTag compound, CallbackInfo ci) {
        // A missing key sets 0, so a loaded player never keeps the value held before the load.
        if (compound.m_128441_("SacrificialLevel")) {
            this.cy3$setSacrificial(compound.m_128451_("SacrificialLevel"));
        } else {
            this.cy3$setSacrificial(0);
        }
    }

    @Override
    public int cy3$getSacrificial() {
        // Negative synced values read as 0.
        return Math.max(this.f_19804_.m_135370_(CY3$SACRIFICIAL_LEVEL), 0);
    }

    @Override
    public void cy3$setSacrificial(int sacrificial) {
        // Negatives are ignored, not clamped: adding -5 at level 3 gives -2, which leaves 3 in
        // place. An int overflow past Integer.MAX_VALUE wraps to a negative and is ignored too.
        if (sacrificial < 0) {
            return;
        }
        this.f_19804_.m_135381_(CY3$SACRIFICIAL_LEVEL, sacrificial);
    }

    @Override
    public void cy3$addSacrificial(int sacrificial) {
        this.cy3$setSacrificial(this.cy3$getSacrificial() + sacrificial);
    }

    @Override
    public void cy3$resetSacrificial() {
        this.cy3$setSacrificial(0);
    }
}
