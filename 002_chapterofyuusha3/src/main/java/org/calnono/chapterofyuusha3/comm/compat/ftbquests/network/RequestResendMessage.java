/*
 * Client-to-server message carrying a single chunk index. The client sends it when a chunk fails
 * its checksum or is still missing after the timeout, and the server side passes it to the quest
 * file's resendChunk for the sending player.
 */
package org.calnono.chapterofyuusha3.comm.compat.ftbquests.network;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseC2SMessage;
import dev.architectury.networking.simple.MessageType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class RequestResendMessage extends BaseC2SMessage {
    private final int chunkIndex;

    /**
     * Reads the index from the incoming buffer; the other constructor is used when sending.
     */
    public RequestResendMessage(FriendlyByteBuf buffer) {
        this.chunkIndex = buffer.m_130242_();
    }

    public RequestResendMessage(int chunkIndex) {
        this.chunkIndex = chunkIndex;
    }

    @Override
    public MessageType getType() {
        return FTBQuestsNetHandler.REQUEST_RESEND;
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130130_(this.chunkIndex);
    }

    @Override
    public void handle(NetworkManager.PacketContext context) {
        // The cast assumes the message runs on the server, where the context player is a
        // ServerPlayer.
        ServerPlayer player = (ServerPlayer) context.getPlayer();
        ((ServerQuestFileChunk) ServerQuestFile.INSTANCE).resendChunk(player, this.chunkIndex);
    }
}
