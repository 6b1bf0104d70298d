/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SandSoulItem extends Item {
	public SandSoulItem() {
		super(new Item.Properties());
	}
}
