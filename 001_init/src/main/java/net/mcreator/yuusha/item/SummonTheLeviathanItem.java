/*
 * Bare item subclass built on default properties and nothing more.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonTheLeviathanItem extends Item {
	public SummonTheLeviathanItem() {
		super(new Item.Properties());
	}
}
