// Stand-in for Iron's Spells 'n Spellbooks 3.x: an item that holds spells like a spellbook.
package io.redspace.ironsspellbooks.api.item;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;

public interface ISpellbook {
    SpellRarity getRarity();

    int getMaxSpellSlots();
}
