// Stand-in for MoonStone: a skill book worn as a curio.
package com.moonstone.moonstonemod.moonstoneitem;

import net.minecraft.world.item.Item;

public class BookSkill extends Item {
    public BookSkill() {
        super(new Item.Properties().m_41487_(1));
    }
}
