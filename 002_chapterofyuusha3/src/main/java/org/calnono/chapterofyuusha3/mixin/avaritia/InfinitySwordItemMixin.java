/*
 * When AvaritiaConfig.infinitySwordStrength is on, Avaritia's infinity sword passes each victim of
 * hurtEnemy to SyncedHealthBypass.killEntity. The exceptions are an attacker whose level has
 * f_46443_ set and a victim that is a player for whom ToolUtils.isInfinite holds.
 */
package org.calnono.chapterofyuusha3.mixin.avaritia;

import committee.nova.mods.avaritia.common.item.tools.infinity.InfinitySwordItem;
import committee.nova.mods.avaritia.util.ToolUtils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.config.avaritia.AvaritiaConfig;
import org.calnono.chapterofyuusha3.utils.SyncedHealthBypass;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = InfinitySwordItem.class)
public class InfinitySwordItemMixin {
    /**
     * Injected at HEAD without cancelling, so the original hurtEnemy still runs afterwards and its
     * return value is untouched.
     */
    @Inject(
            method = "hurtEnemy",
            at = @At(value = "HEAD")
    )
    public void hurtEnemy(ItemStack stack, LivingEntity victim, LivingEntity attacker, CallbackInfoReturnable<Boolean> cir) {
        if (!AvaritiaConfig.infinitySwordStrength) return;
        if (attacker.m_9236_().f_46443_) {
            return;
        }
        if (victim instanceof Player player && ToolUtils.isInfinite(player)) {
            return;
        }
        SyncedHealthBypass.killEntity(victim);
    }
}
