/*
 * Creates the mod's network channel and registers its three message types: chunk data and transfer
 * start sent from server to client, and resend requests sent from client to server.
 */
package org.calnono.chapterofyuusha3.comm.compat.ftbquests.network;

import dev.architectury.networking.simple.MessageType;
import dev.architectury.networking.simple.SimpleNetworkManager;
import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

public interface FTBQuestsNetHandler {
    SimpleNetworkManager NET = SimpleNetworkManager.create(ChapterOfYuusha3Core.MODID);

    MessageType SYNC_QUESTS_CHUNK =
            NET.registerS2C("sync_quests_chunk", SyncQuestsMessageChunk::new);
    MessageType REQUEST_RESEND =
            NET.registerC2S("request_resend",RequestResendMessage::new );
    MessageType START_CHUNK_TRANSFER =
            NET.registerS2C("start_chunk_transfer",StartChunkTransferMessage::new);

    /**
     * Calling this static method initializes the interface, which runs the registrations in the
     * fields above.
     */
    static void init(){}
}
