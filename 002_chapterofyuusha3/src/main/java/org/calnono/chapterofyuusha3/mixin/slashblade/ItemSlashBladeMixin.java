/*
 * Adds a MULTIPLY_BASE attribute modifier to a slash blade's main-hand modifiers, scaled by the
 * stack's MAGIC_ENERGY enchantment level. The attribute, the per-level value and the level cap all
 * come from EnchantmentConfig.MagicEnergy. The modifier is put into the multimap the original
 * method returned, and that same multimap is handed back.
 */
package org.calnono.chapterofyuusha3.mixin.slashblade;

import com.google.common.collect.Multimap;

import java.util.UUID;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.comm.enchantment.ModEnchantments;
import org.calnono.chapterofyuusha3.config.core.EnchantmentConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ItemSlashBlade.class)
public class ItemSlashBladeMixin {
	/**
	 * Fixed UUID so the modifier is identified the same way on every call.
	 */
	private static final UUID uuid = UUID.fromString("38d31a97-6594-4dd4-aae7-ce1965de9315");

	@Inject(method = "getAttributeModifiers", at = @At("RETURN"), remap = false, cancellable = true)
	public void getAttributeModifiers(EquipmentSlot slot, ItemStack stack, CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir) {
		// Other slots get the original modifiers untouched.
		if (slot != EquipmentSlot.MAINHAND) return;

		Multimap<Attribute, AttributeModifier> value = cir.getReturnValue();
		int level = stack.getEnchantmentLevel(ModEnchantments.MAGIC_ENERGY.get());
		// Caps the level; with max 3 and value 0.1, a level of 5 becomes 3 and gives 0.1 * 3 =
		// 0.3. An unenchanted stack yields level 0 and an amount of 0.
		level = Math.min(EnchantmentConfig.MagicEnergy.max, level);
		double amount = EnchantmentConfig.MagicEnergy.value * level;
		// The returned multimap is written into directly, so it must be mutable.
		if (EnchantmentConfig.MagicEnergy.attribute != null) {
			value.put(EnchantmentConfig.MagicEnergy.attribute, new AttributeModifier(uuid, "CY3:magic_energy", amount, AttributeModifier.Operation.MULTIPLY_BASE));
		}
		cir.setReturnValue(value);
	}
}
