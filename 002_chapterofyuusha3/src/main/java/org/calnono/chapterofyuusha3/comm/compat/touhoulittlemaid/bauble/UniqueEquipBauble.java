/*
 * Base for baubles a maid may wear only one of: each instance registers on the Forge bus and
 * cancels an equip of itself into a second slot.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.calnono.chapterofyuusha3.api.event.touhoulittlemaid.MaidBaubleEvent;

public abstract class UniqueEquipBauble implements IMaidBauble {
	public UniqueEquipBauble() {
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onMaidBaubleEquip(MaidBaubleEvent.Equip event) {
		if (event.getBauble().equals(this)) {
			int equippedSlot = ItemsUtil.getBaubleSlotInMaid(event.getMaid(), this);
			// If the bauble is worn in slot 2, equipping it into slot 5 is cancelled, while
			// re-equipping it into slot 2 is allowed.
			boolean isAlreadyEquipped = equippedSlot >= 0 && event.getSlot() != equippedSlot;

			if (isAlreadyEquipped) {
				event.setCanceled(true);
			}
		}
	}
}
