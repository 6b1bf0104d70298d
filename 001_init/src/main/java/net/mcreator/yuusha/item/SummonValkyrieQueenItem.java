/*
 * Bare item subclass built on default properties and nothing more.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonValkyrieQueenItem extends Item {
	public SummonValkyrieQueenItem() {
		super(new Item.Properties());
	}
}
