/*
 * Changes combat for a maid wearing this bauble through two Forge listeners that the base
 * constructor registers. One cancels a maid's attack when the entity from m_269323_ matches either
 * entity its damage source reports. The other scales damage by the wearer's favorability level, up
 * when the wearer deals it and down when the wearer takes it.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.event.MaidAttackEvent;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ForeverLoveBauble extends UniqueEquipBauble {
	/**
	 * HIGH priority lets this cancel the attack before normal-priority listeners run.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public void onMaidAttackEvent(MaidAttackEvent event) {
		int slot = ItemsUtil.getBaubleSlotInMaid(event.getMaid(), this);
		if (slot >= 0) {
			LivingEntity owner = event.getMaid().m_269323_();
			if (owner != null) {
				if (owner.equals(event.getSource().m_7639_())) {
					event.setCanceled(true);
				} else if(owner.equals(event.getSource().m_7640_())) {
					event.setCanceled(true);
				}
			}
		}
	}

	@SubscribeEvent
	public void onHurtEvent(LivingHurtEvent event) {
		LivingEntity hurtEntity = event.getEntity();
		Entity attackEntity = event.getSource().m_7639_();

		if (attackEntity instanceof EntityMaid attackerMaid) {
			int slot = ItemsUtil.getBaubleSlotInMaid(attackerMaid, this);

			if (slot >= 0) {
				int level = attackerMaid.getFavorabilityManager().getLevel();

				// A tenth more per level: level 3 turns 10 damage into 13.
				event.setAmount(event.getAmount() * (1.0f + (level * 0.1f)));
			}
		}

		if (hurtEntity instanceof EntityMaid hurtMaid) {
			int slot = ItemsUtil.getBaubleSlotInMaid(hurtMaid, this);

			if (slot >= 0) {
				int level = hurtMaid.getFavorabilityManager().getLevel();

				// This runs after the attacker step, so a level-3 wearer hitting another level-3
				// wearer turns 10 into 13, then 9.1.
				event.setAmount(event.getAmount() * (1.0f - (level * 0.1f)));
			}
		}
	}

	public void onPutOn(EntityMaid maid, ItemStack baubleItem) {}

	public void onTakeOff(EntityMaid maid, ItemStack baubleItem) {}
}
