/*
 * Lets AvaritiaConfig.traceArrowExplode switch off the trace arrow's destroyArrow; with the flag
 * on, nothing here changes.
 */
package org.calnono.chapterofyuusha3.mixin.avaritia;

import committee.nova.mods.avaritia.common.entity.arrow.TraceArrowEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.config.avaritia.AvaritiaConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TraceArrowEntity.class)
public abstract class TraceArrowEntityMixin extends AbstractArrow {
    protected TraceArrowEntityMixin(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "destroyArrow", at = @At("HEAD"), remap = false, cancellable = true)
    private void destroyArrow(CallbackInfo ci) {
        // With the flag off, the whole original method is skipped, and m_146870_ is called in its
        // place only when the level's f_46443_ is false.
        if (!AvaritiaConfig.traceArrowExplode) {
            ci.cancel();
            if (!this.m_9236_().f_46443_) {
                this.m_146870_();
            }
        }
    }
}
