// Stand-in for FTB Quests 2001.x: the client asks for its team's progress.
package dev.ftb.mods.ftbquests.net;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseC2SMessage;
import dev.architectury.networking.simple.MessageType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.TeamData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class RequestTeamDataMessage extends BaseC2SMessage {
    public RequestTeamDataMessage() {
    }

    RequestTeamDataMessage(FriendlyByteBuf buf) {
    }

    @Override
    public MessageType getType() {
        return FTBQuestsNetHandler.REQUEST_TEAM_DATA;
    }

    @Override
    public void write(FriendlyByteBuf buf) {
    }

    @Override
    public void handle(NetworkManager.PacketContext context) {
        TeamData data = ServerQuestFile.INSTANCE.getOrCreateTeamData(context.getPlayer());
        if (data != null && context.getPlayer() instanceof ServerPlayer player) {
            new SyncTeamDataMessage(data).sendTo(player);
        }
    }
}
