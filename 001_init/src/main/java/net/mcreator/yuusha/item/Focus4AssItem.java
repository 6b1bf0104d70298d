/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Focus4AssItem extends Item {
	public Focus4AssItem() {
		super(new Item.Properties());
	}
}
