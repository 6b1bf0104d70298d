// Stand-in for FTB Quests 2001.x: its network messages.
package dev.ftb.mods.ftbquests.net;

import dev.architectury.networking.simple.MessageType;
import dev.architectury.networking.simple.SimpleNetworkManager;

public interface FTBQuestsNetHandler {
    SimpleNetworkManager NET = SimpleNetworkManager.create("ftbquests");
    MessageType REQUEST_TEAM_DATA = NET.registerC2S("request_team_data", RequestTeamDataMessage::new);
    MessageType SYNC_QUESTS = NET.registerS2C("sync_quests", SyncQuestsMessage::new);
    MessageType SYNC_TEAM_DATA = NET.registerS2C("sync_team_data", SyncTeamDataMessage::new);
}
