/*
 * Bare item subclass built on default properties and nothing more.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonSonsOfSinsItem extends Item {
	public SummonSonsOfSinsItem() {
		super(new Item.Properties());
	}
}
