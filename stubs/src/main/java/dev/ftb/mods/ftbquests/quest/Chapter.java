// Stand-in for FTB Quests 2001.x: a chapter of quests.
package dev.ftb.mods.ftbquests.quest;

import java.util.ArrayList;
import java.util.List;

public class Chapter extends QuestObjectBase {
    public final BaseQuestFile file;
    private final List<Quest> quests = new ArrayList<>();

    public Chapter(long id, BaseQuestFile file) {
        super(id);
        this.file = file;
    }

    public List<Quest> getQuests() {
        return quests;
    }

    public Quest addQuest(long questId) {
        Quest quest = new Quest(questId, this);
        quests.add(quest);
        file.objects.put(questId, quest);
        return quest;
    }
}
