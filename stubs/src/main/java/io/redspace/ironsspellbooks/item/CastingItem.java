// Stand-in for Iron's Spells 'n Spellbooks 3.x: a staff that casts the selected spell.
package io.redspace.ironsspellbooks.item;

import net.minecraft.world.item.Item;

public class CastingItem extends Item {
    public CastingItem(Item.Properties properties) {
        super(properties);
    }
}
