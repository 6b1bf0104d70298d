/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class EmberHeartItem extends Item {
	public EmberHeartItem() {
		super(new Item.Properties());
	}
}
