/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class BurnCoreItem extends Item {
	public BurnCoreItem() {
		super(new Item.Properties());
	}
}
