// Stand-in for FTB Quests 2001.x: the client side entry point.
package dev.ftb.mods.ftbquests.client;

import dev.ftb.mods.ftbquests.quest.BaseQuestFile;

public class FTBQuestsClient {
    public static BaseQuestFile createClientQuestFile() {
        return new ClientQuestFile();
    }
}
