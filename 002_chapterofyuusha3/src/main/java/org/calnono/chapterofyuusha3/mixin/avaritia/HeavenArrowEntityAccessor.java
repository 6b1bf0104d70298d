/*
 * Exposes the private shooter field of HeavenArrowEntity through a generated getter, reached by
 * casting an arrow instance to this interface.
 */
package org.calnono.chapterofyuusha3.mixin.avaritia;

import committee.nova.mods.avaritia.common.entity.arrow.HeavenArrowEntity;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = HeavenArrowEntity.class)
public interface HeavenArrowEntityAccessor {
    @Accessor(value = "shooter", remap = false)
    LivingEntity getShooter();
}
