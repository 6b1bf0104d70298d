// Stand-in for FTB Quests 2001.x: the server sends a team's progress to a client.
package dev.ftb.mods.ftbquests.net;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseS2CMessage;
import dev.architectury.networking.simple.MessageType;
import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.quest.TeamData;
import net.minecraft.network.FriendlyByteBuf;

public class SyncTeamDataMessage extends BaseS2CMessage {
    private final TeamData source;
    private final FriendlyByteBuf payload;

    SyncTeamDataMessage(TeamData source) {
        this.source = source;
        this.payload = null;
    }

    SyncTeamDataMessage(FriendlyByteBuf buf) {
        this.source = null;
        this.payload = buf;
    }

    @Override
    public MessageType getType() {
        return FTBQuestsNetHandler.SYNC_TEAM_DATA;
    }

    @Override
    public void write(FriendlyByteBuf buf) {
        buf.m_130077_(source.getTeamId());
        source.write(buf);
    }

    @Override
    public void handle(NetworkManager.PacketContext context) {
        if (ClientQuestFile.INSTANCE != null) {
            ClientQuestFile.INSTANCE.getOrCreateTeamData(payload.m_130259_()).read(payload);
        }
    }
}
