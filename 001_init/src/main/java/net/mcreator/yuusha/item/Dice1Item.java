/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Dice1Item extends Item {
	public Dice1Item() {
		super(new Item.Properties());
	}
}
