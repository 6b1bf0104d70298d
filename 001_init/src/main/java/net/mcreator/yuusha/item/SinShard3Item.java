/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SinShard3Item extends Item {
	public SinShard3Item() {
		super(new Item.Properties());
	}
}
