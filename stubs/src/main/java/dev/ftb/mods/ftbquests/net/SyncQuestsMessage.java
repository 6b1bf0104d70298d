// Stand-in for FTB Quests 2001.x: the server sends the whole quest file to a client.
package dev.ftb.mods.ftbquests.net;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseS2CMessage;
import dev.architectury.networking.simple.MessageType;
import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import net.minecraft.network.FriendlyByteBuf;

public class SyncQuestsMessage extends BaseS2CMessage {
    private final BaseQuestFile file;
    private final FriendlyByteBuf payload;

    public SyncQuestsMessage(BaseQuestFile file) {
        this.file = file;
        this.payload = null;
    }

    SyncQuestsMessage(FriendlyByteBuf buf) {
        this.file = null;
        this.payload = buf;
    }

    @Override
    public MessageType getType() {
        return FTBQuestsNetHandler.SYNC_QUESTS;
    }

    @Override
    public void write(FriendlyByteBuf buf) {
        file.writeNetDataFull(buf);
    }

    @Override
    public void handle(NetworkManager.PacketContext context) {
        ClientQuestFile clientFile = new ClientQuestFile();
        clientFile.readNetDataFull(payload);
        ClientQuestFile.syncFromServer(clientFile);
    }
}
