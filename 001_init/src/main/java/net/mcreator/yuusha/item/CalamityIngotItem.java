/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class CalamityIngotItem extends Item {
	public CalamityIngotItem() {
		super(new Item.Properties());
	}
}
