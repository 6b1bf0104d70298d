/*
 * After Cataclysm's phantom arrow handles an entity hit, calls m_146870_ on the arrow unless
 * m_213877_ already returns true.
 */
package org.calnono.chapterofyuusha3.mixin.cataclysm;

import com.github.L_Ender.cataclysm.entity.projectile.Phantom_Arrow_Entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Phantom_Arrow_Entity.class)
public abstract class Phantom_Arrow_EntityMixin extends AbstractArrow {
    protected Phantom_Arrow_EntityMixin(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * A RETURN injection runs before each return of onHitEntity, so this follows whatever the
     * original method did, including any early return.
     */
    @Inject(method = "onHitEntity", at = @At("RETURN"))
    private void onHitEntity(EntityHitResult result, CallbackInfo ci) {
        if (this.m_213877_()) {
            return;
        }
        this.m_146870_();
    }
}
