// Stand-in for FTB Quests 2001.x: one team's quest progress (start and completion times by object id).
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.events.ObjectCompletedEvent;
import it.unimi.dsi.fastutil.longs.Long2LongMap;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;
import java.util.Date;
import java.util.UUID;
import net.minecraft.network.FriendlyByteBuf;

public class TeamData {
    private final UUID teamId;
    private final BaseQuestFile file;
    private final Long2LongMap started = new Long2LongOpenHashMap();
    private final Long2LongMap completed = new Long2LongOpenHashMap();

    public TeamData(UUID teamId, BaseQuestFile file) {
        this.teamId = teamId;
        this.file = file;
    }

    public UUID getTeamId() {
        return teamId;
    }

    public BaseQuestFile getFile() {
        return file;
    }

    public boolean isCompleted(QuestObjectBase object) {
        return completed.containsKey(object.id);
    }

    /**
     * Stores the time and fires the quest event itself, unlike FTB Quests, where setCompleted also
     * marks the team data dirty and syncs the change to clients.
     */
    public void setCompleted(long id, Date time) {
        if (time == null) {
            completed.remove(id);
        } else if (!completed.containsKey(id)) {
            completed.put(id, time.getTime());
            if (file.getQuest(id) != null) {
                ObjectCompletedEvent.QUEST.invoker().act(new ObjectCompletedEvent.QuestEvent(this, file.getQuest(id)));
            }
        }
    }

    public void write(FriendlyByteBuf buf) {
        for (Long2LongMap map : new Long2LongMap[]{started, completed}) {
            buf.m_130130_(map.size());
            map.long2LongEntrySet().forEach(e -> buf.writeLong(e.getLongKey()).writeLong(e.getLongValue()));
        }
    }

    public void read(FriendlyByteBuf buf) {
        for (Long2LongMap map : new Long2LongMap[]{started, completed}) {
            map.clear();
            for (int n = buf.m_130242_(); n > 0; n--) {
                map.put(buf.readLong(), buf.readLong());
            }
        }
    }
}
