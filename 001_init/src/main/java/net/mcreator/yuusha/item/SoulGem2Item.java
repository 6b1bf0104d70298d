/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SoulGem2Item extends Item {
	public SoulGem2Item() {
		super(new Item.Properties());
	}
}
