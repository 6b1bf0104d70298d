/*
 * Creates an item using default Item.Properties without overriding any inherited behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class SoulGem3Item extends Item {
	public SoulGem3Item() {
		super(new Item.Properties());
	}
}
