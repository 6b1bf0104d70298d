/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Focus1YuushaItem extends Item {
	public Focus1YuushaItem() {
		super(new Item.Properties());
	}
}
