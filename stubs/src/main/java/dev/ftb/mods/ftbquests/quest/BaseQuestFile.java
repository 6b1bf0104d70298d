// Stand-in for FTB Quests 2001.x: a quest file with its chapters, quests and per-team progress.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbteams.api.FTBTeamsAPI;
import dev.ftb.mods.ftbteams.api.Team;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;

public abstract class BaseQuestFile extends QuestObjectBase {
    final Map<Long, QuestObjectBase> objects = new HashMap<>();
    private final List<Chapter> chapters = new ArrayList<>();
    private final Map<UUID, TeamData> teamDataMap = new HashMap<>();

    protected BaseQuestFile() {
        super(1L);
    }

    public Chapter addChapter(long chapterId) {
        Chapter chapter = new Chapter(chapterId, this);
        chapters.add(chapter);
        objects.put(chapterId, chapter);
        return chapter;
    }

    public Quest getQuest(long id) {
        return objects.get(id) instanceof Quest quest ? quest : null;
    }

    public void forAllQuests(Consumer<Quest> consumer) {
        chapters.forEach(c -> c.getQuests().forEach(consumer));
    }

    public TeamData getOrCreateTeamData(UUID teamId) {
        return teamDataMap.computeIfAbsent(teamId, id -> new TeamData(id, this));
    }

    public TeamData getOrCreateTeamData(Team team) {
        return getOrCreateTeamData(team.getId());
    }

    public TeamData getOrCreateTeamData(Entity player) {
        return FTBTeamsAPI.api().getManager().getTeamForPlayerID(player.m_20148_()).map(this::getOrCreateTeamData).orElse(null);
    }

    /**
     * Writes only chapter and quest ids, unlike FTB Quests, whose full sync also sends each
     * object's data such as titles, tasks and rewards.
     */
    public void writeNetDataFull(FriendlyByteBuf buf) {
        buf.m_130130_(chapters.size());
        for (Chapter chapter : chapters) {
            buf.writeLong(chapter.id);
            buf.m_130130_(chapter.getQuests().size());
            chapter.getQuests().forEach(q -> buf.writeLong(q.id));
        }
    }

    public void readNetDataFull(FriendlyByteBuf buf) {
        chapters.clear();
        objects.clear();
        for (int c = buf.m_130242_(); c > 0; c--) {
            Chapter chapter = addChapter(buf.readLong());
            for (int q = buf.m_130242_(); q > 0; q--) {
                chapter.addQuest(buf.readLong());
            }
        }
    }
}
