/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class EternalLuckCakeItem extends Item {
	public EternalLuckCakeItem() {
		super(new Item.Properties());
	}
}
