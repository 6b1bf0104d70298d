/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class DeSoulShardItem extends Item {
	public DeSoulShardItem() {
		super(new Item.Properties());
	}
}
