/*
 * Server-to-client message with no payload that tells the client to discard any partly received
 * quest data before new chunks arrive.
 */
package org.calnono.chapterofyuusha3.comm.compat.ftbquests.network;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseS2CMessage;
import dev.architectury.networking.simple.MessageType;

import net.minecraft.network.FriendlyByteBuf;

/**
 * 开始传输特定文件任务分块内容
 */
public class StartChunkTransferMessage extends BaseS2CMessage {

    public StartChunkTransferMessage() {}

    /**
     * Nothing to read, because write puts nothing into the buffer.
     */
    public StartChunkTransferMessage(FriendlyByteBuf friendlyByteBuf) {

    }

    @Override
    public MessageType getType() {
        return FTBQuestsNetHandler.START_CHUNK_TRANSFER;
    }

    @Override
    public void write(FriendlyByteBuf buffer) {

    }

    /**
     * Clearing here keeps chunks from an earlier transfer from mixing into the new one.
     */
    @Override
    public void handle(NetworkManager.PacketContext context) {
        // 开始传输特定任务内容，这里复用其他函数逻辑
        ClientQuestFileChunk.startNewTransfer();
    }
}
