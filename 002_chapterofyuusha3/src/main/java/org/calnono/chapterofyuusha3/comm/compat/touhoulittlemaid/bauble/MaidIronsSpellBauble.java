/*
 * Single shared bauble that, while worn, doubles spell damage dealt by the maid and gives the maid
 * 500 extra max mana. The one instance is built when the class loads, and the base constructor
 * registers it on the Forge bus, so the hurt listener is live from then on. Put-on adds the mana
 * modifier and take-off removes it.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MaidIronsSpellBauble extends UniqueEquipBauble {
	/**
	 * A fixed UUID lets take-off remove exactly the modifier that put-on added.
	 */
	private static final UUID MODIFIER_UUID = UUID.fromString("eafe5eef-fb51-4da6-a4be-15b7a96c5d84");
	private static final AttributeModifier MAX_MANA_MODIFIER = new AttributeModifier(MODIFIER_UUID, "MaidIronsSpell", 500, AttributeModifier.Operation.ADDITION);

	private static final MaidIronsSpellBauble instance = new MaidIronsSpellBauble();

	public static MaidIronsSpellBauble getInstance() {
		return instance;
	}

	private MaidIronsSpellBauble() {
		// Singleton
	}

	@SubscribeEvent
	public void onSpellDamage(LivingHurtEvent event) {
		// Only spell damage whose m_7639_ entity is a maid counts, and 8 such damage becomes 16;
		// maid hits of any other kind are left alone.
		if (event.getSource().m_7639_() instanceof EntityMaid entityMaid && event.getSource() instanceof SpellDamageSource) {
			int slot = ItemsUtil.getBaubleSlotInMaid(entityMaid, this);
			if (slot < 0) {
				return;
			}
			event.setAmount(event.getAmount() * 2.0f);
		}
	}

	@Override
	public void onPutOn(EntityMaid maid, ItemStack baubleItem) {
		var maxManaAttribute = maid.m_21051_(AttributeRegistry.MAX_MANA.get());
		var manaRegenAttribute = maid.m_21051_(AttributeRegistry.MANA_REGEN.get());

		// Mana regen is fetched only for this check: if the maid lacks either attribute, nothing
		// changes.
		if (maxManaAttribute == null || manaRegenAttribute == null) return;

		if (!maxManaAttribute.m_22109_(MAX_MANA_MODIFIER)) {
			maxManaAttribute.m_22125_(MAX_MANA_MODIFIER);
		}
	}

	@Override
	public void onTakeOff(EntityMaid maid, ItemStack baubleItem) {
		var maxManaAttribute = maid.m_21051_(AttributeRegistry.MAX_MANA.get());
		var manaRegenAttribute = maid.m_21051_(AttributeRegistry.MANA_REGEN.get());

		if (maxManaAttribute == null || manaRegenAttribute == null) return;

		maxManaAttribute.m_22130_(MAX_MANA_MODIFIER);
	}
}
