/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Shard2Item extends Item {
	public Shard2Item() {
		super(new Item.Properties());
	}
}
