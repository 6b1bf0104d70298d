/*
 * Takes over target choice for the AtSword entity. When its findNewTarget runs, the shared
 * FindNewTarget helper picks the target instead, and the entity's own selection is skipped.
 */
package org.calnono.chapterofyuusha3.mixin.moonstonemod;

import com.moonstone.moonstonemod.entity.AtSword;
import com.moonstone.moonstonemod.entity.SwordOfTwelve;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.utils.moonstonemod.FindNewTarget;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AtSword.class)
public abstract class AtSwordMixin extends SwordOfTwelve {
    @Shadow(remap = false)
    private LivingEntity target;

    public AtSwordMixin(EntityType<? extends SwordOfTwelve> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "findNewTarget", at = @At("HEAD"), remap = false, cancellable = true)
    private void findNewTarget(CallbackInfo ci) {
        // Writes straight into the shadowed private target field, then cancels at HEAD so the
        // original method body never runs and cannot overwrite the helper's result.
        target = FindNewTarget.getNewTarget(this);
        ci.cancel();
    }
}
