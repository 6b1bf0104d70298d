/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonGraveyardLichItem extends Item {
	public SummonGraveyardLichItem() {
		super(new Item.Properties());
	}
}
