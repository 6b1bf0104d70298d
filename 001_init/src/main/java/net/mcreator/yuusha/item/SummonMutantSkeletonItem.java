/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SummonMutantSkeletonItem extends Item {
	public SummonMutantSkeletonItem() {
		super(new Item.Properties());
	}
}
