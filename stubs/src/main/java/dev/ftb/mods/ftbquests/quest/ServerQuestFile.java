// Stand-in for FTB Quests 2001.x: the server's quest file.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.net.SyncQuestsMessage;
import net.minecraft.server.level.ServerPlayer;

public class ServerQuestFile extends BaseQuestFile {
    public static ServerQuestFile INSTANCE = new ServerQuestFile();

    public void playerLoggedIn(ServerPlayer player) {
        new SyncQuestsMessage(this).sendTo(player);
    }
}
