/*
 * Plain item with default properties and no behavior of its own.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class UltimateMaterialItem extends Item {
	public UltimateMaterialItem() {
		super(new Item.Properties());
	}
}
