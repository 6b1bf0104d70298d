// Stand-in for Iron's Spells 'n Spellbooks 3.x: a spell scroll.
package io.redspace.ironsspellbooks.item;

import net.minecraft.world.item.Item;

public class Scroll extends Item {
    public Scroll() {
        super(new Item.Properties());
    }
}
