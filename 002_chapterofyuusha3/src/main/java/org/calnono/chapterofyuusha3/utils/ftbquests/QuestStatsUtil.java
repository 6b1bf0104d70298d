/*
 * Answers FTB Quests progress questions for a player: counts, completion percentage, lists of
 * completed quests, and checks on single quests. Almost every path starts at getTeamData. For a
 * ServerPlayer it looks up the player's FTB team and gets or creates that team's TeamData in
 * ServerQuestFile.INSTANCE. For any other player it uses FTBQuestsAPI's getQuestFile(true). The
 * public methods delegate to private Internal versions, which walk the quest file with
 * forAllQuests and test quests with TeamData.isCompleted or a chapter-id match. When no team data
 * is found, counts return 0, lists and maps come back empty, and checks return false.
 */
package org.calnono.chapterofyuusha3.utils.ftbquests;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbteams.api.FTBTeamsAPI;
import dev.ftb.mods.ftbteams.api.Team;

import it.unimi.dsi.fastutil.longs.Long2LongMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.apache.commons.lang3.mutable.MutableInt;
import org.calnono.chapterofyuusha3.mixin.ftbquests.TeamDataAccessor;

public class QuestStatsUtil {

    /**
     * Builds the full completed list only to take its size.
     */
    public static int getCompletedQuestCount(Player player) {
        return getCompletedQuests(player).size();
    }

    /**
     * Counts entries in the started map exposed by TeamDataAccessor instead of walking the quest
     * file.
     */
    public static int getStartedQuestCount(Player player) {
        return getStartedQuestCountInternal(player);
    }

    public static double getCompletionPercentage(Player player) {
        return getCompletionPercentage(player, null);
    }

    /**
     * chapterId is compared with Chapter.getCodeString of each quest's chapter id; null means all
     * quests.
     */
    public static double getCompletionPercentage(Player player, @Nullable String chapterId) {
        return getCompletionPercentageInternal(player, chapterId);
    }

    public static Optional<Quest> getMostRecentlyCompletedQuest(Player player) {
        return getMostRecentlyCompletedQuestInternal(player);
    }

    public static List<Quest> getCompletedQuests(Player player) {
        return getCompletedQuestsInternal(player);
    }

    public static List<Quest> getCompletedQuestsInChapter(Player player, String chapterId) {
        return getCompletedQuestsInChapterInternal(player, chapterId);
    }

    public static int getTotalQuestCount(Player player) {
        return getTotalQuestCountInternal(player, null);
    }

    public static int getTotalQuestCountInChapter(Player player, String chapterId) {
        return getTotalQuestCountInternal(player, chapterId);
    }

    /**
     * Each requested id gets an entry, which is false when the quest file has no such quest, and
     * duplicate ids collapse into one key. With no team data the map is empty, so a missing key
     * also means false.
     */
    public static <T extends Player> Map<Long, Boolean> hasCompletedQuestsInternal(T player, Collection<Long> questIds) {
        return getTeamData(player).map(teamData -> {
            Map<Long, Boolean> results = new HashMap<>();
            BaseQuestFile questFile = teamData.getFile();

            for (long questId : questIds) {
                Quest quest = questFile.getQuest(questId);
                boolean isCompleted = quest != null && teamData.isCompleted(quest);
                results.put(questId, isCompleted);
            }

            return results;
        }).orElse(Collections.emptyMap());
    }

    private static <T extends Player> boolean hasCompletedQuestInternal(T player, Quest quest) {
        if (quest == null) return false;
        return getTeamData(player).map(teamData -> teamData.isCompleted(quest)).orElse(false);
    }

    private static <T extends Player> boolean hasCompletedQuestByIdInternal(T player, String questId) {
        // An id that parseHexId rejects yields false, as does a missing team or quest.
        return QuestObjectBase.parseHexId(questId).map(questLongId -> getTeamData(player).map(teamData -> {
            BaseQuestFile questFile = teamData.getFile();
            Quest quest = questFile.getQuest(questLongId);
            return quest != null && teamData.isCompleted(quest);
        }).orElse(false)).orElse(false);
    }

    private static <T extends Player> int getStartedQuestCountInternal(T player) {
        return getTeamData(player)
                .map(teamData -> ((TeamDataAccessor)teamData).getStarted().size())
                .orElse(0);
    }

    /**
     * The result is a percentage from 0 to 100, not a fraction: 3 completed out of 12 gives 25.0.
     */
    private static <T extends Player> double getCompletionPercentageInternal(T player, @Nullable String chapterId) {
        Optional<TeamData> teamDataOpt = getTeamData(player);
        if (teamDataOpt.isEmpty()) return 0;

        TeamData teamData = teamDataOpt.get();
        BaseQuestFile questFile = teamData.getFile();

        // 使用 MutableInt 来累加计数
        MutableInt totalCount = new MutableInt(0);
        MutableInt completedCount = new MutableInt(0);

        // 直接遍历任务，不创建额外列表
        questFile.forAllQuests(quest -> {
            // 如果指定了章节但不匹配，则跳过
            if (chapterId != null && !isQuestInChapter(quest, chapterId)) {
                return;
            }

            totalCount.increment();
            if (teamData.isCompleted(quest)) {
                completedCount.increment();
            }
        });

        // No quest in scope returns 0 instead of dividing by zero.
        if (totalCount.getValue() == 0) return 0;
        return (double) completedCount.getValue() / totalCount.getValue() * 100;
    }

    /**
     * Takes the completed-map entry with the largest value and resolves its key as a quest id
     * through getQuestFile. An id missing from that file yields empty rather than falling back to
     * the next entry.
     */
    private static <T extends Player> Optional<Quest> getMostRecentlyCompletedQuestInternal(T player) {
        return getTeamData(player).flatMap(teamData ->
                ((TeamDataAccessor)teamData).getCompleted().long2LongEntrySet().stream()
                        .max(Comparator.comparingLong(Long2LongMap.Entry::getLongValue))
                        .map(entry -> getQuestFile(player).getQuest(entry.getLongKey()))
                        .filter(Objects::nonNull)
        );
    }

    /**
     * Quests are collected in forAllQuests order; with no team data the result is
     * Collections.emptyList().
     */
    private static <T extends Player> List<Quest> getCompletedQuestsInternal(T player) {
        return getTeamData(player).map(teamData -> {
            BaseQuestFile questFile = teamData.getFile();
            List<Quest> completedQuests = new ArrayList<>();

            // 直接遍历所有任务
            questFile.forAllQuests(quest -> {
                if (teamData.isCompleted(quest)) {
                    completedQuests.add(quest);
                }
            });

            return completedQuests;
        }).orElse(Collections.emptyList());
    }

    /**
     * Filters the full completed list rather than walking one chapter, and Stream.toList returns
     * an unmodifiable list.
     */
    private static <T extends Player> List<Quest> getCompletedQuestsInChapterInternal(T player, String chapterId) {
        return getCompletedQuests(player).stream()
                .filter(quest -> isQuestInChapter(quest, chapterId))
                .toList();
    }

    /**
     * A null chapterId counts every quest; otherwise only quests whose chapter code string equals
     * chapterId are counted.
     */
    private static <T extends Player> int getTotalQuestCountInternal(T player, @Nullable String chapterId) {
        Optional<TeamData> teamDataOpt = getTeamData(player);
        if (teamDataOpt.isEmpty()) return 0;

        BaseQuestFile questFile = teamDataOpt.get().getFile();
        MutableInt count = new MutableInt(0);

        if (chapterId == null) {
            questFile.forAllQuests(quest -> count.increment());
        } else {
            questFile.forAllQuests(quest -> {
                if (isQuestInChapter(quest, chapterId)) {
                    count.increment();
                }
            });
        }

        return count.getValue();
    }

    /**
     * Copies every quest from the team's quest file into a new list.
     */
    private static <T extends Player> List<Quest> getAllQuests(T player) {
        return getTeamData(player).map(teamData -> {
            BaseQuestFile questFile = teamData.getFile();
            List<Quest> allQuests = new ArrayList<>();
            questFile.forAllQuests(allQuests::add);
            return allQuests;
        }).orElse(Collections.emptyList());
    }

    /**
     * Same chapter rule as getTotalQuestCountInternal, but returns the quests instead of a count.
     */
    private static <T extends Player> List<Quest> getRelevantQuests(T player, @Nullable String chapterId) {
        return getTeamData(player).map(teamData -> {
            BaseQuestFile questFile = teamData.getFile();
            List<Quest> relevantQuests = new ArrayList<>();

            questFile.forAllQuests(quest -> {
                if (chapterId == null || isQuestInChapter(quest, chapterId)) {
                    relevantQuests.add(quest);
                }
            });

            return relevantQuests;
        }).orElse(Collections.emptyList());
    }

    /**
     * Same filter as getRelevantQuests, except that chapterId is required here.
     */
    private static <T extends Player> List<Quest> getQuestsInChapter(T player, String chapterId) {
        return getTeamData(player).map(teamData -> {
            BaseQuestFile questFile = teamData.getFile();
            List<Quest> chapterQuests = new ArrayList<>();

            questFile.forAllQuests(quest -> {
                if (isQuestInChapter(quest, chapterId)) {
                    chapterQuests.add(quest);
                }
            });

            return chapterQuests;
        }).orElse(Collections.emptyList());
    }

    /**
     * Quests with no chapter never match; the check is exact string equality against
     * Chapter.getCodeString.
     */
    private static boolean isQuestInChapter(Quest quest, String chapterId) {
        Chapter chapter = quest.getChapter();
        return chapter != null && Chapter.getCodeString(chapter.getId()).equals(chapterId);
    }

    /**
     * Server players resolve against ServerQuestFile.INSTANCE and other players against
     * FTBQuestsAPI's getQuestFile(true).
     */
    private static BaseQuestFile getQuestFile(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            return ServerQuestFile.INSTANCE;
        } else {
            return FTBQuestsAPI.api().getQuestFile(true);
        }
    }

    /**
     * Empty when the player's UUID has no FTB team; otherwise team data is created on first
     * request, so a lookup can add data to the server quest file.
     */
    public static Optional<TeamData> getTeamData(ServerPlayer player) {
        Optional<Team> team = FTBTeamsAPI.api().getManager().getTeamForPlayerID(player.m_20148_());
        return team.map(t -> ServerQuestFile.INSTANCE.getOrCreateTeamData(t));
    }

    /**
     * A ServerPlayer passed as a plain Player still reaches the server overload through the
     * instanceof check.
     */
    public static Optional<TeamData> getTeamData(Player player) {
        // 如果是服务器玩家
        if (player instanceof ServerPlayer serverPlayer) {
            return getTeamData(serverPlayer);
        }
        // 如果是客户端玩家
        if (FTBQuestsAPI.api() == null) {
            return Optional.empty();
        }
        // For non-server players the team data is keyed by the player object in the quest file
        // from getQuestFile(true).
        TeamData teamData = FTBQuestsAPI.api().getQuestFile(true).getOrCreateTeamData(player);

        if (teamData != null) {
            return Optional.of(teamData);
        } else {
            return Optional.empty();
        }
    }

    /**
     * A quest id missing from the team's quest file counts as not completed.
     */
    public static boolean hasCompletedQuest(Player player, long questId) {
        return getTeamData(player).map(teamData -> {
            Quest quest = teamData.getFile().getQuest(questId);
            return quest != null && teamData.isCompleted(quest);
        }).orElse(false);
    }

    public static Map<Long, Boolean> hasCompletedQuests(Player player, Collection<Long> questIds) {
        return hasCompletedQuestsInternal(player, questIds);
    }

    public static boolean hasCompletedQuest(Player player, Quest quest) {
        return hasCompletedQuestInternal(player, quest);
    }

    /**
     * questId is a hex string that is parsed before lookup; see hasCompletedQuestByIdInternal.
     */
    public static boolean hasCompletedQuest(Player player, String questId) {
        return hasCompletedQuestByIdInternal(player, questId);
    }
}
