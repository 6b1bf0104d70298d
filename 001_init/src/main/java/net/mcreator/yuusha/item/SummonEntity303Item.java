/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonEntity303Item extends Item {
	public SummonEntity303Item() {
		super(new Item.Properties());
	}
}
