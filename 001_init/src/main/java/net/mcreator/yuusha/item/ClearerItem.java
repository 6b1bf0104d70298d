/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class ClearerItem extends Item {
	public ClearerItem() {
		super(new Item.Properties());
	}
}
