/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class PurpleHeartItem extends Item {
	public PurpleHeartItem() {
		super(new Item.Properties());
	}
}
