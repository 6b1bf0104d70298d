/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SixteenClockItem extends Item {
	public SixteenClockItem() {
		super(new Item.Properties());
	}
}
