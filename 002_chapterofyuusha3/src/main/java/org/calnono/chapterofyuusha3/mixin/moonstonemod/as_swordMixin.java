/*
 * Changes the as_sword projectile in two places. The hurt call in tick gets a damage source built
 * by DamageTps.swordDamage from m_19749_(), and target search goes to the FindNewTarget helper
 * shared with AtSwordMixin.
 */
package org.calnono.chapterofyuusha3.mixin.moonstonemod;

import com.moonstone.moonstonemod.entity.as_sword;
import com.moonstone.moonstonemod.init.DamageTps;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.moonstonemod.FindNewTarget;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = as_sword.class)
public abstract class as_swordMixin extends ThrowableItemProjectile {
    @Shadow(remap = false)
    private LivingEntity target;

    public as_swordMixin(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    // Replaces the damage source with the owner's sword damage.
    @Redirect(method = "tick",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z"
            )
    )
    private boolean onHitEntity(LivingEntity instance, DamageSource pSource, float pAmount) {
        // Keeps the original target entity and amount; only the source changes. The result of
        // m_19749_() is cast to LivingEntity, so a non-null value of any other entity type throws
        // ClassCastException here.
        return instance.m_6469_(DamageTps.swordDamage((LivingEntity) m_19749_()), pAmount);
    }

    @Inject(method = "findNewTarget", at = @At("HEAD"), remap = false, cancellable = true)
    private void findNewTarget(CallbackInfo ci) {
        // Sets the shadowed target and cancels at HEAD, so the projectile's own findNewTarget
        // logic never runs.
        target = FindNewTarget.getNewTarget(this);
        ci.cancel();
    }
}
