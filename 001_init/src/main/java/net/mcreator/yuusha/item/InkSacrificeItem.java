/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class InkSacrificeItem extends Item {
	public InkSacrificeItem() {
		super(new Item.Properties());
	}
}
