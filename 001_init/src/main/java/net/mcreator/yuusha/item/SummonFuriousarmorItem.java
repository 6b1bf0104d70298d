/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonFuriousarmorItem extends Item {
	public SummonFuriousarmorItem() {
		super(new Item.Properties());
	}
}
