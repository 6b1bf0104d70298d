/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SinShard2Item extends Item {
	public SinShard2Item() {
		super(new Item.Properties());
	}
}
