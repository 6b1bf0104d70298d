/*
 * Takes over the Cursed Scroll tooltip: the original appendHoverText is cancelled and the list is
 * rebuilt from a blank line, shift-gated detail lines, per-curse bonuses when this exact stack is
 * worn, and a footer. The curse limit shown is the configured base plus the bonus of each
 * configured FTB quest the player has completed, recomputed on every call through QuestStatsUtil.
 * Quest names come from the FTB Quests file, with a plain fallback label when the lookup fails.
 * The base and quest map are the same config values that EnigmaticEventHandlerMixin uses for its
 * cap, though that one caches the bonus per team.
 */
package org.calnono.chapterofyuusha3.mixin.enigmatic.legacy;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.CursedScroll;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import com.aizistral.omniconfig.wrappers.Omniconfig;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.config.enigmatic.EnigmaticLegacyConfig;
import org.calnono.chapterofyuusha3.utils.ftbquests.QuestStatsUtil;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CursedScroll.class)
public class CursedScrollMixin {

    @Shadow(remap = false)
    public static Omniconfig.PerhapsParameter damageBoost;

    @Shadow(remap = false)
    public static Omniconfig.PerhapsParameter miningBoost;

    @Shadow(remap = false)
    public static Omniconfig.PerhapsParameter regenBoost;

    // Replaces the original tooltip entirely
    @OnlyIn(Dist.CLIENT)
    @Inject(method = "appendHoverText",
            at = @At("HEAD"),
            cancellable = true)
    public void appendHoverText(ItemStack stack, Level worldIn, List<Component> list, TooltipFlag flagIn, CallbackInfo ci) {
        // Cancelling first means none of the original tooltip lines are added, so everything below
        // must build the full list itself.
        ci.cancel();

        // The client's local player field can be null, so each player-dependent part below checks
        // it before use.
        Player player = Minecraft.m_91087_().f_91074_;

        cy3$addBasicTooltipInfo(list);

        // When this Screen check passes the detail lines are shown, otherwise only the hold-shift
        // hint.
        if (Screen.m_96638_()) {
            cy3$addDetailedTooltipInfo(list, player);
        } else {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
        }

        // Equipped figures appear only when the worn curio is this same stack object.
        if (player != null && cy3$isEquippedCursedScroll(player, stack)) {
            cy3$addEquippedTooltipInfo(list, player);
        }

        cy3$addFooterInfo(list);
    }

    @Unique
    private void cy3$addBasicTooltipInfo(List<Component> list) {
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
    }

    @Unique
    private void cy3$addDetailedTooltipInfo(List<Component> list, Player player) {
        // These lines append each parameter object's own string form followed by a percent sign,
        // not a value scaled by the curse count.
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll1",
                ChatFormatting.GOLD, damageBoost + "%");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll2",
                ChatFormatting.GOLD, miningBoost + "%");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll3",
                ChatFormatting.GOLD, regenBoost + "%");

        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll4");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll5");

        if (player != null) {
            cy3$addQuestTrackingInfo(list, player);
        }
    }

    @Unique
    private void cy3$addEquippedTooltipInfo(List<Component> list, Player player) {
        // Curses counted here are capped at the quest-derived limit, so with 12 curses and a limit
        // of 10, a per-curse value of 2 shows 20 rather than 24.
        int curses = Math.min(SuperpositionHandler.getCurseAmount(player), cy3$getMaxAmount(player));
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll6");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll7",
                ChatFormatting.GOLD, (damageBoost.getValue().asPercentage() * curses) + "%");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll8",
                ChatFormatting.GOLD, (miningBoost.getValue().asPercentage() * curses) + "%");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll9",
                ChatFormatting.GOLD, (regenBoost.getValue().asPercentage() * curses) + "%");

        cy3$addCurseLimitInfo(list, player);
    }

    @Unique
    private void cy3$addFooterInfo(List<Component> list) {
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        ItemLoreHelper.indicateCursedOnesOnly(list);
    }

    @Unique
    private boolean cy3$isEquippedCursedScroll(Player player, ItemStack stack) {
        // Reference comparison: a different stack object with identical contents, such as a scroll
        // sitting in the inventory, does not count as equipped.
        return SuperpositionHandler.getCurioStack(player, EnigmaticItems.CURSED_SCROLL) == stack;
    }

    @Unique
    private void cy3$addQuestTrackingInfo(List<Component> list, Player player) {
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");

        // The quest bonus is the limit minus the base, so with base 10 and completed quests worth
        // 2 and 3 it shows 5, with a total limit of 15.
        int currentMax = cy3$getMaxAmount(player);

        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll.quest_bonus",
                ChatFormatting.GREEN, currentMax - EnigmaticLegacyConfig.Curios.CursedScroll.baseCurseCount);

        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll.total_limit",
                ChatFormatting.GOLD, currentMax);

        cy3$addAvailableQuestsInfo(list, player);
    }

    @Unique
    private void cy3$addAvailableQuestsInfo(List<Component> list, Player player) {
        Map<Long, Integer> questConfig = EnigmaticLegacyConfig.Curios.CursedScroll.ftbCurseCount;
        // With no quests configured, neither the heading nor the all-completed line is added.
        if (questConfig.isEmpty()) {
            return;
        }

        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll.available_quests",
                ChatFormatting.YELLOW);

        Map<Long, Boolean> questCompletionStatus = QuestStatsUtil.hasCompletedQuests(player, questConfig.keySet());
        boolean hasAvailableQuests = false;

        // List only the quests that have not been completed yet
        for (Map.Entry<Long, Integer> entry : questConfig.entrySet()) {
            Long questId = entry.getKey();
            int bonus = entry.getValue();

            // A quest id missing from the status map counts as not completed and is listed.
            Boolean completed = questCompletionStatus.get(questId);
            if (completed != null && completed) {
                continue;
            }

            hasAvailableQuests = true;
            Component questName = cy3$getQuestDisplayName(questId);
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll.quest_entry",
                    ChatFormatting.AQUA, questName, bonus);
        }

        // The all-completed message appears only when every configured quest was skipped above.
        if (!hasAvailableQuests) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll.all_quests_completed",
                    ChatFormatting.GREEN);
        }
    }

    @Unique
    private void cy3$addCurseLimitInfo(List<Component> list, Player player) {
        // Unlike the equipped figures, this uses the uncapped curse count, so counts above the
        // limit still report at capacity.
        int currentCurses = SuperpositionHandler.getCurseAmount(player);
        int maxCurses = cy3$getMaxAmount(player);

        // With a limit of 10, 10 or more curses is at capacity, 8 or 9 is near capacity because
        // 0.8 times 10 is 8, and 7 or fewer adds nothing; a limit of 0 always reads at capacity.
        if (currentCurses >= maxCurses) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll.at_capacity",
                    ChatFormatting.RED, currentCurses, maxCurses);
        } else if (currentCurses >= maxCurses * 0.8) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.cursed_scroll.near_capacity",
                    ChatFormatting.YELLOW, currentCurses, maxCurses);
        }
    }

    @Unique
    private Component cy3$getQuestDisplayName(Long questId) {
        try {
            // Any failure during the lookup falls to the catch below and yields the same Quest_
            // label as a missing quest.
            Quest quest = FTBQuestsAPI.api().getQuestFile(true).getQuest(questId);
            if (quest == null) {
                return Component.m_237113_("Quest_" + questId);
            }

            Chapter chapter = quest.getChapter();
            // A quest without a chapter shows only its own title, otherwise the chapter title, a
            // colon separator and the quest title are joined.
            if (chapter == null) {
                return quest.getTitle();
            }

            return chapter.getTitle().m_6881_().m_7220_(Component.m_237113_(" : ")).m_7220_(quest.getTitle());
        } catch (Exception e) {
            return Component.m_237113_("Quest_" + questId);
        }
    }

    // Base limit plus the bonus of every completed configured quest
    @OnlyIn(Dist.CLIENT)
    @Unique
    private int cy3$getMaxAmount(Player player) {
        int baseCurseCount = EnigmaticLegacyConfig.Curios.CursedScroll.baseCurseCount;

        Map<Long, Boolean> completedQuests = QuestStatsUtil.hasCompletedQuests(player,
                EnigmaticLegacyConfig.Curios.CursedScroll.ftbCurseCount.keySet());

        // Only quests reported complete contribute, and an id with no entry in the config map adds
        // 0.
        int bonusCount = completedQuests.entrySet().stream()
                .filter(Map.Entry::getValue)
                .mapToInt(entry -> {
                    Integer value = EnigmaticLegacyConfig.Curios.CursedScroll.ftbCurseCount.get(entry.getKey());
                    return value != null ? value : 0;
                })
                .sum();

        return baseCurseCount + bonusCount;
    }
}
