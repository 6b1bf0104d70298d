/*
 * Keeps the maid's m_20148_ value in LifeLimiter.LIMITED_ENTITIES while this bauble is worn. The
 * value is added on put-on and whenever f_19797_ is a multiple of 40, and removed on take-off and
 * on death.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.LifeLimiter;

public class LifeLimiterBauble extends UniqueEquipBauble {
	@Override
	public void onTick(EntityMaid maid, ItemStack baubleItem) {
		// Re-adding at 0, 40, 80 and so on brings the entry back if something removed it while the
		// bauble stays on.
		if (maid.f_19797_ % 40 != 0) {
			return;
		}

		LifeLimiter.LIMITED_ENTITIES.add(maid.m_20148_());
	}

	@Override
	public boolean onDeath(EntityMaid maid, ItemStack baubleItem, DamageSource source) {
		LifeLimiter.LIMITED_ENTITIES.remove(maid.m_20148_());
		return false;
	}

	@Override
	public void onPutOn(EntityMaid maid, ItemStack baubleItem) {
		LifeLimiter.LIMITED_ENTITIES.add(maid.m_20148_());
	}

	@Override
	public void onTakeOff(EntityMaid maid, ItemStack baubleItem) {
		LifeLimiter.LIMITED_ENTITIES.remove(maid.m_20148_());
	}
}
