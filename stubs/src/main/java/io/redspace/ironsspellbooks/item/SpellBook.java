// Stand-in for Iron's Spells 'n Spellbooks 3.x: the spell book item, the only one the inscription table takes.
package io.redspace.ironsspellbooks.item;

import net.minecraft.world.item.Item;

public class SpellBook extends Item {
    public SpellBook(Item.Properties properties) {
        super(properties);
    }
}
