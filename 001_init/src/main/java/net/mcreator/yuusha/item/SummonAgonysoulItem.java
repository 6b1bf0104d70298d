/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonAgonysoulItem extends Item {
	public SummonAgonysoulItem() {
		super(new Item.Properties());
	}
}
