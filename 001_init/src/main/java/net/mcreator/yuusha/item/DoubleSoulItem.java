/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class DoubleSoulItem extends Item {
	public DoubleSoulItem() {
		super(new Item.Properties());
	}
}
