/*
 * Item with default properties; it adds no behavior of its own.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class WhiteShadowIngotItem extends Item {
	public WhiteShadowIngotItem() {
		super(new Item.Properties());
	}
}
