/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SinShard4Item extends Item {
	public SinShard4Item() {
		super(new Item.Properties());
	}
}
