// Stand-in for FTB Quests 2001.x: the events fired when a team completes a quest object.
package dev.ftb.mods.ftbquests.events;

import dev.architectury.event.Event;
import dev.architectury.event.EventActor;
import dev.architectury.event.EventFactory;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.TeamData;

public class ObjectCompletedEvent<T extends QuestObjectBase> {
    public static final Event<EventActor<QuestEvent>> QUEST = EventFactory.createEventResult();
    private final TeamData data;
    private final T object;

    protected ObjectCompletedEvent(TeamData data, T object) {
        this.data = data;
        this.object = object;
    }

    public TeamData getData() {
        return data;
    }

    public T getObject() {
        return object;
    }

    public static class QuestEvent extends ObjectCompletedEvent<Quest> {
        public QuestEvent(TeamData data, Quest quest) {
            super(data, quest);
        }

        public Quest getQuest() {
            return getObject();
        }
    }
}
