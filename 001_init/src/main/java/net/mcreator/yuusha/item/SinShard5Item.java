/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SinShard5Item extends Item {
	public SinShard5Item() {
		super(new Item.Properties());
	}
}
