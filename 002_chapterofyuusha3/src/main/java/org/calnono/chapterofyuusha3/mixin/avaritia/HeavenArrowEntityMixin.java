/*
 * Extends Avaritia's heaven arrow in two ways. Each non-null arrow returned by create gets m_5602_
 * called with the shooter passed to create. When AvaritiaConfig.heavenArrowOnHitEntityBarrage is
 * on, each entity hit also triggers ToolUtils.arrowBarrage before the arrow's own hit handling
 * runs.
 */
package org.calnono.chapterofyuusha3.mixin.avaritia;

import committee.nova.mods.avaritia.common.entity.arrow.HeavenArrowEntity;
import committee.nova.mods.avaritia.util.ToolUtils;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.calnono.chapterofyuusha3.config.avaritia.AvaritiaConfig;
import org.calnono.chapterofyuusha3.mixin.minecraft.AbstractArrowAccessor;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = HeavenArrowEntity.class)
public class HeavenArrowEntityMixin extends Arrow {

    @Shadow(remap = false)
    private LivingEntity shooter;

    /**
     * Needed only so the class compiles as a subclass of Arrow.
     */
    public HeavenArrowEntityMixin(EntityType<? extends Arrow> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(
            method = "create",
            at = @At(value = "RETURN"),
            remap = false,
            cancellable = true
    )
    private static void onCreate(Level level, LivingEntity shooter, CallbackInfoReturnable<HeavenArrowEntity> cir) {
        HeavenArrowEntity returnValue = cir.getReturnValue();
        // create may return null; in that case nothing is changed.
        if (returnValue == null) {
            return;
        }

        returnValue.m_5602_(shooter);
        cir.setReturnValue(returnValue);
    }

    @Inject(
            method = "onHitEntity",
            at = @At(value = "HEAD")
    )
    private void onHitEntity(EntityHitResult result, CallbackInfo ci) {
        if (!AvaritiaConfig.heavenArrowOnHitEntityBarrage) return;
        // The cast through Object lets the compiler accept the accessor interface that the mixin
        // applies at runtime. The barrage receives the shooter, this arrow's level, its
        // pierced-and-killed collection, f_36705_, the level's f_46441_ and the hit entity's
        // m_20097_().
        ToolUtils.arrowBarrage(shooter, this.m_9236_(),  ((AbstractArrowAccessor) (Object) this).getPiercedAndKilledEntities(), this.f_36705_, this.m_9236_().f_46441_, result.m_82443_().m_20097_());
    }
}
