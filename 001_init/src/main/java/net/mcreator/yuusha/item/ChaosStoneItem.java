/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class ChaosStoneItem extends Item {
	public ChaosStoneItem() {
		super(new Item.Properties());
	}
}
