/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SinShard6Item extends Item {
	public SinShard6Item() {
		super(new Item.Properties());
	}
}
