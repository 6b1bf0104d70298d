// Stand-in for FTB Quests 2001.x: the client's copy of the quest file, synced from the server.
package dev.ftb.mods.ftbquests.client;

import dev.ftb.mods.ftbquests.quest.BaseQuestFile;

public class ClientQuestFile extends BaseQuestFile {
    public static ClientQuestFile INSTANCE;
    public int lootCrateRefreshes;

    public static void syncFromServer(BaseQuestFile file) {
        INSTANCE = (ClientQuestFile) file;
    }

    public void updateLootCrates() {
        lootCrateRefreshes++;
    }
}
