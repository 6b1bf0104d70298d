/*
 * Exposes a setter that writes LivingVisibilityEvent's visibilityModifier field directly, through
 * a Mixin accessor generated at load time.
 */
package org.calnono.chapterofyuusha3.mixin.forge;

import net.minecraftforge.event.entity.living.LivingEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = LivingEvent.LivingVisibilityEvent.class, remap = false)
public interface LivingVisibilityEventAccessor {
    @Accessor("visibilityModifier")
    void setVisibilityModifier(double visibilityModifier);
}
