/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonIceCrabItem extends Item {
	public SummonIceCrabItem() {
		super(new Item.Properties());
	}
}
