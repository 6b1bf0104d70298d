/*
 * Item with default properties; it adds no behavior of its own.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonSculptorItem extends Item {
	public SummonSculptorItem() {
		super(new Item.Properties());
	}
}
