/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Focus2MaidItem extends Item {
	public Focus2MaidItem() {
		super(new Item.Properties());
	}
}
