/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonJackItem extends Item {
	public SummonJackItem() {
		super(new Item.Properties());
	}
}
