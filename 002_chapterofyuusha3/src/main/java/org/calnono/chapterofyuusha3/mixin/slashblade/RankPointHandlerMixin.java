/*
 * Intercepts the addRankPoint call in RankPointHandler's death-event lambda so that a player with
 * a high enough rank keeps their points. Negative point changes for players become zero when
 * cy3$canSkinCheekMax accepts the player's talent and current rank level. Gains, and changes for
 * non-player entities, pass through unchanged.
 */
package org.calnono.chapterofyuusha3.mixin.slashblade;

import cn.star.ak.network.AKvaV;

import mods.flammpfeil.slashblade.capability.concentrationrank.IConcentrationRank;
import mods.flammpfeil.slashblade.event.handler.RankPointHandler;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(RankPointHandler.class)
public class RankPointHandlerMixin {
	@Redirect(
			method = "lambda$onLivingDeathEvent$0",
			at = @At(
					value = "INVOKE",
					target = "Lmods/flammpfeil/slashblade/capability/concentrationrank/IConcentrationRank;addRankPoint(Lnet/minecraft/world/entity/LivingEntity;J)V"
			),
			remap = false
	)
	private static void onAddRankPoint(IConcentrationRank instance, LivingEntity entity, long point) {
		// Only losses for players are examined.
		if (point < 0L && entity instanceof Player player) {
			int level = instance.getRank(entity.m_9236_().m_46467_()).level;
			// A player without the AKvaV capability gets the talent of a freshly built
			// PlayerVariables.
			int talent = player.getCapability(AKvaV.PLAYER_VARIABLES_CAPABILITY).orElse(new AKvaV.PlayerVariables()).talent;

			// For example, talent 1 and rank level 3 meets talent + 2, so the loss becomes 0.
			if (cy3$canSkinCheekMax(talent, level)) point = 0;
		}

		// The original call is still made, with either the original or the zeroed amount.
		instance.addRankPoint(entity, point);
	}

	@Unique
	private static boolean cy3$canSkinCheekMax(int talent, int level) {
		// Rank at SSS, or at least two above the talent, ignores point losses
		return level >= IConcentrationRank.ConcentrationRanks.SSS.level || level >= (talent + 2);
	}
}
