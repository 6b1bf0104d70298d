/*
 * Item with default properties; it adds no behavior of its own.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonUmvuthiItem extends Item {
	public SummonUmvuthiItem() {
		super(new Item.Properties());
	}
}
