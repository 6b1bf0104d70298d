/*
 * Makes the five lightning arrow entity types call m_146870_ on themselves whenever their onHit
 * method returns, so every hit ends with that call on the arrow.
 */
package org.calnono.chapterofyuusha3.mixin.xtraarrows;

import com.morearrows.specialarrowentities.lightning.DiamondLightningArrowEntity;
import com.morearrows.specialarrowentities.lightning.FlintLightningArrowEntity;
import com.morearrows.specialarrowentities.lightning.GoldenLightningArrowEntity;
import com.morearrows.specialarrowentities.lightning.IronLightningArrowEntity;
import com.morearrows.specialarrowentities.lightning.NetheriteLightningArrowEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = {DiamondLightningArrowEntity.class, GoldenLightningArrowEntity.class, FlintLightningArrowEntity.class, IronLightningArrowEntity.class, NetheriteLightningArrowEntity.class
})
public abstract class LightningMixin extends AbstractArrow {
    protected LightningMixin(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    // RETURN matches each return point of onHit but not an exit through a thrown exception. The
    // handler takes only CallbackInfo, so it reads none of onHit's arguments.
    @Inject(method = "onHit", at = @At("RETURN"))
    private void onHit(CallbackInfo ci) {
        this.m_146870_();
    }
}
