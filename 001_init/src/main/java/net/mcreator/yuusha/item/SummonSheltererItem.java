/*
 * Plain item with default properties and no behavior of its own.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonSheltererItem extends Item {
	public SummonSheltererItem() {
		super(new Item.Properties());
	}
}
