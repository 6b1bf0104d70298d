// Stand-in for FTB Quests 2001.x: the API entry point.
package dev.ftb.mods.ftbquests.api;

import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

public final class FTBQuestsAPI {
    private static final API INSTANCE = isClient -> isClient ? ClientQuestFile.INSTANCE : ServerQuestFile.INSTANCE;

    public static API api() {
        return INSTANCE;
    }

    public interface API {
        BaseQuestFile getQuestFile(boolean isClient);
    }
}
