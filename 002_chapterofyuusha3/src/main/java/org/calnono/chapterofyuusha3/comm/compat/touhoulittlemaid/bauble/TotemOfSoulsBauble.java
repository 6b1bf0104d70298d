/*
 * Maid bauble that handles each LivingDeathEvent. It acts when the damage source's m_7639_ is an
 * EntityMaid whose m_9236_ has f_46443_ false and which wears this bauble. In that case the
 * victim's soul amount from SEHelper is added to the worn totem. If the totem's tag also has isUp
 * set and the maid's m_269323_ is a Player, the same amount goes to that player as well.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.Polarice3.Goety.common.items.magic.TotemOfSouls;
import com.Polarice3.Goety.utils.SEHelper;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * 女仆佩戴灵魂图腾时，击杀实体为图腾充能灵魂；图腾已激活（isUp）时同时为主人充能灵魂能量
 */
public class TotemOfSoulsBauble extends UniqueEquipBauble {
	@SubscribeEvent
	public void onMaidKill(LivingDeathEvent event) {
		if (event.getSource().m_7639_() instanceof EntityMaid maid && !maid.m_9236_().f_46443_) {
			int slot = ItemsUtil.getBaubleSlotInMaid(maid, this);
			// A negative slot means the maid does not wear this bauble, so the kill is ignored.
			if (slot < 0) {
				return;
			}
			ItemStack totem = maid.getMaidBauble().getStackInSlot(slot);
			int souls = SEHelper.getSoulGiven(event.getEntity());
			TotemOfSouls.increaseSouls(totem, souls);
			CompoundTag tag = totem.m_41783_();
			// A totem with no tag never forwards souls to the owner; it only gets its own souls
			// added.
			if (tag != null && tag.m_128471_("isUp") && maid.m_269323_() instanceof Player owner) {
				SEHelper.increaseSESouls(owner, souls);
			}
		}
	}
}
