/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Focus5NoneItem extends Item {
	public Focus5NoneItem() {
		super(new Item.Properties());
	}
}
