/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonBossMantydItem extends Item {
	public SummonBossMantydItem() {
		super(new Item.Properties());
	}
}
