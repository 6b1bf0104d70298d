/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SinShard1Item extends Item {
	public SinShard1Item() {
		super(new Item.Properties());
	}
}
