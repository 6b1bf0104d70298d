/*
 * Plain item with default properties and no behavior of its own.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class UnstableRedstonePartItem extends Item {
	public UnstableRedstonePartItem() {
		super(new Item.Properties());
	}
}
