/*
 * Limits the curse count that the Enigmatic Legacy handler's mining, healing and hurt logic reads,
 * capping it at the configured base plus bonuses from completed FTB quests. The bonus is cached
 * per team in a shared static map. A quest-completion listener, registered when the handler is
 * constructed, drops that team's entry so the next read recomputes it.
 */
package org.calnono.chapterofyuusha3.mixin.enigmatic.legacy;

import com.aizistral.enigmaticlegacy.handlers.EnigmaticEventHandler;
import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;

import dev.architectury.event.EventResult;
import dev.ftb.mods.ftbquests.events.ObjectCompletedEvent;
import dev.ftb.mods.ftbquests.quest.TeamData;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

import org.calnono.chapterofyuusha3.config.enigmatic.EnigmaticLegacyConfig;
import org.calnono.chapterofyuusha3.utils.ftbquests.QuestStatsUtil;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EnigmaticEventHandler.class)
public class EnigmaticEventHandlerMixin {

    // Cached quest bonus per team, dropped whenever the team completes a quest
    @Unique
    private static final Map<TeamData, Integer> CY3$CURSE_AMOUNTS = Collections.synchronizedMap(new WeakHashMap<>());

    // Caps the curse count used by the scroll's effects at the allowed maximum
    @Redirect(method = {"miningStuff", "onLivingHeal", "onEntityHurt"},
              at = @At(value = "INVOKE",
                       target = "Lcom/aizistral/enigmaticlegacy/handlers/SuperpositionHandler;getCurseAmount(Lnet/minecraft/world/entity/player/Player;)I"),
              remap = false)
    private int capCurseAmount(Player player) {
        // With 12 curses, base 10 and a bonus of 1, the redirected methods see 11, while any count
        // below the limit passes through unchanged.
        return Math.min(SuperpositionHandler.getCurseAmount(player), cy3$getMaxAmount(player));
    }

    @Inject(method = {"<init>"}, at = @At("RETURN"), remap = false)
    private void onInit(CallbackInfo ci) {
        // Each constructed handler instance registers one listener, and nothing here unregisters
        // it.
        ObjectCompletedEvent.QUEST.register(this::cy3$onCompletedQuestEvent);
    }

    @Unique
    public EventResult cy3$onCompletedQuestEvent(ObjectCompletedEvent.QuestEvent event) {
        // Only the cached bonus is cleared, and returning pass leaves the event for other
        // listeners.
        CY3$CURSE_AMOUNTS.remove(event.getData());
        return EventResult.pass();
    }

    @Unique
    private int cy3$getMaxAmount(Player player) {
        Optional<TeamData> teamData = QuestStatsUtil.getTeamData(player);
        if (teamData.isEmpty()) {
            // Players without team data get the base limit with no quest bonus, and nothing is
            // cached for them.
            return EnigmaticLegacyConfig.Curios.CursedScroll.baseCurseCount;
        }
        TeamData data = teamData.get();

        Integer cachedBonus = CY3$CURSE_AMOUNTS.get(data);
        if (cachedBonus != null) {
            // The cache stores only the bonus, so a changed base value takes effect without
            // clearing the map.
            return EnigmaticLegacyConfig.Curios.CursedScroll.baseCurseCount + cachedBonus;
        }

        int bonusCount = cy3$calculateBonusCount(player);

        CY3$CURSE_AMOUNTS.put(data, bonusCount);

        return EnigmaticLegacyConfig.Curios.CursedScroll.baseCurseCount + bonusCount;
    }

    @Unique
    private int cy3$calculateBonusCount(Player player) {
        Map<Long, Boolean> completedQuests = QuestStatsUtil.hasCompletedQuests(player,
                EnigmaticLegacyConfig.Curios.CursedScroll.ftbCurseCount.keySet());

        return completedQuests.entrySet().stream()
                .filter(Map.Entry::getValue)
                .mapToInt(entry -> EnigmaticLegacyConfig.Curios.CursedScroll.ftbCurseCount
                        .getOrDefault(entry.getKey(), 0))
                .sum();
    }
}
