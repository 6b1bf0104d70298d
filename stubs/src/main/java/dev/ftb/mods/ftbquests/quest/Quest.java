// Stand-in for FTB Quests 2001.x: a quest in a chapter.
package dev.ftb.mods.ftbquests.quest;

public class Quest extends QuestObjectBase {
    private final Chapter chapter;

    public Quest(long id, Chapter chapter) {
        super(id);
        this.chapter = chapter;
    }

    public Chapter getChapter() {
        return chapter;
    }
}
