/*
 * A plain Item subclass built with default properties; it adds no behaviour.
 */
package net.mcreator.yuusha.item;

import net.minecraft.world.item.Item;

public class MadokaLawShardItem extends Item {
	public MadokaLawShardItem() {
		super(new Item.Properties());
	}
}
