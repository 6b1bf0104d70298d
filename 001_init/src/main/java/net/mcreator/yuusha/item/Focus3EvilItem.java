/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Focus3EvilItem extends Item {
	public Focus3EvilItem() {
		super(new Item.Properties());
	}
}
