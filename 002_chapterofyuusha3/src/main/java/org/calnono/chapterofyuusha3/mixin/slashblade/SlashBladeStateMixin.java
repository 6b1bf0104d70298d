/*
 * Replaces SlashBladeState's NBT serialization and its slash-arts lookup. serializeNBT falls back
 * to the configured default slash art key when none is set. getSlashArts resolves the key through
 * the registry and uses JUDGEMENT_CUT for a null, unregistered or NONE key, so it never returns
 * null.
 */
package org.calnono.chapterofyuusha3.mixin.slashblade;

import java.util.Optional;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.capability.slashblade.SlashBladeState;
import mods.flammpfeil.slashblade.registry.SlashArtsRegistry;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import org.calnono.chapterofyuusha3.config.slashblade.SlashBladeConfig;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = SlashBladeState.class)
public abstract class SlashBladeStateMixin implements ISlashBladeState {
	@Override
	public CompoundTag serializeNBT() {
		CompoundTag tag = ISlashBladeState.super.serializeNBT();
		// The key is written in string form under SpecialAttackType, holding either the blade's
		// own key or SlashBladeConfig.defaultSA.
		tag.m_128359_("SpecialAttackType", Optional.ofNullable(getSlashArtsKey()).orElse(SlashBladeConfig.defaultSA).toString());
		return tag;
	}

	@NotNull
	public SlashArts getSlashArts() {
		ResourceLocation key = getSlashArtsKey();
		SlashArts result = null;
		if(key != null) {
			result = SlashArtsRegistry.REGISTRY.get().containsKey(key) ? SlashArtsRegistry.REGISTRY.get().getValue(key) : SlashArtsRegistry.JUDGEMENT_CUT.get();
		}
		// Whatever the registry lookup produced, a key matching NONE's id is discarded and falls
		// through to JUDGEMENT_CUT.
		if(SlashArtsRegistry.NONE.getId().equals(key)) {
			result = null;
		}
		return result != null ? result : SlashArtsRegistry.JUDGEMENT_CUT.get();
	}
}
