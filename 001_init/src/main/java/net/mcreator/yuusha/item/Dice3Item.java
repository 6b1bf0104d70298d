/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Dice3Item extends Item {
	public Dice3Item() {
		super(new Item.Properties());
	}
}
