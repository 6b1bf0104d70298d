/*
 * Adds setters for the isCasting and castingSpellId fields of SyncedSpellData, letting callers
 * write the casting flag and spell id directly.
 */
package org.calnono.chapterofyuusha3.mixin.ironsspellbooks;

import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * @ClassName SyncedSpellDataAccessor
 */
@Mixin(SyncedSpellData.class)
public interface SyncedSpellDataAccessor {

    @Accessor(value = "isCasting", remap = false)
    void setCasting(boolean casting);

    @Accessor(value = "castingSpellId", remap = false)
    void setCastingSpellId(String spellId);
}
