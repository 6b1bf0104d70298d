/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Focus6SwordItem extends Item {
	public Focus6SwordItem() {
		super(new Item.Properties());
	}
}
