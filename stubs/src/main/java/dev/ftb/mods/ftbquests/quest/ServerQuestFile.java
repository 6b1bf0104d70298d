// Stand-in for FTB Quests 2001.x: the server's quest file.
package dev.ftb.mods.ftbquests.quest;

public class ServerQuestFile extends BaseQuestFile {
    public static ServerQuestFile INSTANCE = new ServerQuestFile();
}
