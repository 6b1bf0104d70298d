/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonLichItem extends Item {
	public SummonLichItem() {
		super(new Item.Properties());
	}
}
