/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class ForbiddenSwordItem extends Item {
	public ForbiddenSwordItem() {
		super(new Item.Properties());
	}
}
