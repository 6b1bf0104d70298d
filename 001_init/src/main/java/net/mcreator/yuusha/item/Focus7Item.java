/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class Focus7Item extends Item {
	public Focus7Item() {
		super(new Item.Properties());
	}
}
