/*
 * Forces the visibility modifier of a Forge visibility check to 1.0 when the looking entity is a
 * maid wearing this bauble and the f_46443_ flag of the maid's m_9236_ is false.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;

import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.calnono.chapterofyuusha3.mixin.forge.LivingVisibilityEventAccessor;

public class TrueSightGemBauble extends UniqueEquipBauble {
	/**
	 * LOWEST priority runs this last, so its 1.0 replaces any value earlier listeners set.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onLivingVisibilityEvent(LivingEvent.LivingVisibilityEvent event) {
		if (event.getLookingEntity() instanceof EntityMaid entityMaid && !entityMaid.m_9236_().f_46443_) {
			int slot = ItemsUtil.getBaubleSlotInMaid(entityMaid, this);
			if (slot < 0) {
				return;
			}
			((LivingVisibilityEventAccessor) event).setVisibilityModifier(1.0D);
		}
	}
}
