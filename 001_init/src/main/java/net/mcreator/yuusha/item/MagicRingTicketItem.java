/*
 * Defines a basic item with default properties and no behaviour overrides.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class MagicRingTicketItem extends Item {
	public MagicRingTicketItem() {
		super(new Item.Properties());
	}
}
