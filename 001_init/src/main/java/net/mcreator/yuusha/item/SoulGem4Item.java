/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SoulGem4Item extends Item {
	public SoulGem4Item() {
		super(new Item.Properties());
	}
}
