/*
 * Adds a setter for the castDurationRemaining field of MagicData, so other code can write the
 * remaining cast time directly as a tick count.
 */
package org.calnono.chapterofyuusha3.mixin.ironsspellbooks;

import io.redspace.ironsspellbooks.api.magic.MagicData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * @ClassName MagicDataAccessor
 */
@Mixin(MagicData.class)
public interface MagicDataAccessor {
    @Accessor(value = "castDurationRemaining", remap = false)
    void setCastDurationRemaining(int ticks);
}
