/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Shard1Item extends Item {
	public Shard1Item() {
		super(new Item.Properties());
	}
}
