/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class AerwhaleKingLardItem extends Item {
	public AerwhaleKingLardItem() {
		super(new Item.Properties());
	}
}
