/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SevenColorItem extends Item {
	public SevenColorItem() {
		super(new Item.Properties());
	}
}
