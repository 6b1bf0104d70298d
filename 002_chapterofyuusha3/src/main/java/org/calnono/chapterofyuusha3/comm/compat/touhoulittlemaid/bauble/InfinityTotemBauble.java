/*
 * Intercepts the maid death event at HIGH priority for a maid wearing this bauble, restores the
 * maid's state and then cancels the event. Unlike the other baubles here it implements IMaidBauble
 * directly, so it registers itself on the Forge bus and gets no single-slot equip check.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;
import com.github.tartaricacid.touhoulittlemaid.api.event.MaidDeathEvent;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid.MaidAbilityHelper;

public class InfinityTotemBauble implements IMaidBauble {
	public InfinityTotemBauble() {
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public void onMaidDeath(MaidDeathEvent event) {
		EntityMaid maid = event.getMaid();
		int slot = ItemsUtil.getBaubleSlotInMaid(maid, this);
		if (slot >= 0) {
			ItemStack stackInSlot = maid.getMaidBauble().getStackInSlot(slot);
			// Wear is recorded only when the stack's tag holds no true Unbreakable flag: the
			// m_41773_ value goes up by one for each intercepted death.
			if (!stackInSlot.m_41784_().m_128471_("Unbreakable")) {
				stackInSlot.m_41721_(stackInSlot.m_41773_() + 1);
			}
			maid.m_21153_(10);
			maid.m_21219_();
			maid.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 2600, 4));
			maid.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 400, 1));
			maid.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 700, 2));
			maid.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 1100, 0));

			if (maid instanceof MaidAbilityHelper helper) {
				// These setters run only when the maid also implements MaidAbilityHelper; 200 is
				// added to the existing invulnerability count rather than replacing it.
				helper.cy3$setHealth(10);
				helper.cy3$setInvulTick(helper.cy3$getInvulTick() + 200);
			}

			event.setCanceled(true);
		}
	}
}
