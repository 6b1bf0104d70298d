/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class CthuluhuSolarEmblemItem extends Item {
	public CthuluhuSolarEmblemItem() {
		super(new Item.Properties());
	}
}
