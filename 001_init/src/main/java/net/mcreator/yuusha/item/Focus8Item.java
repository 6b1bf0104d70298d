/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Focus8Item extends Item {
	public Focus8Item() {
		super(new Item.Properties());
	}
}
