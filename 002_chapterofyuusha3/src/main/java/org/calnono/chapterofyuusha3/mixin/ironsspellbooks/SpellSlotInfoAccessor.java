/*
 * Lets code outside InscriptionTableScreen$SpellSlotInfo call its hasSpell;
 * InscriptionTableScreenMixin casts spellSlots entries to this interface for that purpose.
 */
package org.calnono.chapterofyuusha3.mixin.ironsspellbooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * @ClassName SpellSlotInfoAccessor
 */
@Mixin(targets = "io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableScreen$SpellSlotInfo", remap = false)
public interface SpellSlotInfoAccessor {
    @Invoker(value = "hasSpell", remap = false)
    boolean invokeHasSpell();
}
