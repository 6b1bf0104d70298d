/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Focus9Item extends Item {
	public Focus9Item() {
		super(new Item.Properties());
	}
}
