/*
 * Reassembles quest data on the client from numbered chunks that arrive in any order, using static
 * state shared by all transfers. A start message clears the buffers; each chunk message stores its
 * piece, and once the count matches the announced total the pieces are joined in index order, read
 * into a new client quest file, and team data is requested. A tick-driven check asks the server to
 * resend missing indexes when a transfer stalls.
 */
package org.calnono.chapterofyuusha3.comm.compat.ftbquests.network;

import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.client.FTBQuestsClient;
import dev.ftb.mods.ftbquests.net.RequestTeamDataMessage;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;

import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;

public class ClientQuestFileChunk {
    /**
     * Chunk index to chunk bytes; a repeated index overwrites the earlier copy without raising the
     * count.
     */
    private static final Map<Integer, byte[]> receivedChunks = new HashMap<>();
    private static final Map<Integer, Long> receivedChunksTime = new HashMap<>();
    /**
     * -1 means no transfer is in progress; it is set from the first chunk of a transfer.
     */
    private static int expectedTotalChunks = -1;
    /**
     * Time of the last timeout pass, used to limit passes to one every five seconds.
     */
    private static long lastCheckTime = 0;

    public static void startNewTransfer() {
        receivedChunks.clear();
        receivedChunksTime.clear();
        expectedTotalChunks = -1;
    }

    /**
     * A chunk announcing a different total than the one stored drops everything received so far
     * and starts over with the new total.
     */
    public static void receiveChunk(int chunkIndex,int totalChunks,byte[] chunkData){
        if (expectedTotalChunks == -1) {
            expectedTotalChunks = totalChunks;
        } else if (expectedTotalChunks != totalChunks) {
            // 总块数不一致，重置为新的传输
            receivedChunks.clear();
            receivedChunksTime.clear();
            expectedTotalChunks = totalChunks;
        }
        // 存储数据块
        receivedChunks.put(chunkIndex, chunkData);
        // Arrival times feed checkTimeouts, which uses only the newest of them.
        receivedChunksTime.put(chunkIndex, System.currentTimeMillis());

        // 检查是否已接收所有数据块
        if (receivedChunks.size() == expectedTotalChunks) {
            // 拼接数据并处理
            assembleAndProcessData();
            // 清除缓冲区
            receivedChunks.clear();
            receivedChunksTime.clear();
            expectedTotalChunks = -1;
        }
    }

    /**
     * Example: with 5 expected chunks, indexes 0, 1 and 3 held and the newest arrival 31 seconds
     * old, the next pass sends resend requests for 2 and 4 only.
     */
    public static void checkTimeouts(){
        long now = System.currentTimeMillis();
        // 超时检测
        if(now - lastCheckTime > 5000){
            lastCheckTime = now;
            // 超时检测：30秒未收到新的数据块，重试缺失的块
            if (expectedTotalChunks > 0 && now - Collections.max(receivedChunksTime.values()) > 30000) {
                // Requests go out again on every pass, every five seconds, until the missing
                // chunks arrive or the buffers are cleared.
                for(int i = 0;i < expectedTotalChunks;i++){
                    if (!receivedChunks.containsKey(i)) {
                        new RequestResendMessage(i).sendToServer();
                    }
                }
            }
        }
    }

    /**
     * Runs only when the buffer holds as many entries as the expected total, and the caller clears
     * the buffers afterwards.
     */
    private static void assembleAndProcessData(){
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Concatenation follows index order, not arrival order, so chunks that arrive out of order
        // still rebuild the original byte sequence.
        for(int i = 0; i < expectedTotalChunks; i++){
            byte[] chunk = receivedChunks.get(i);
            outputStream.write(chunk,0,chunk.length);
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.wrappedBuffer(outputStream.toByteArray()));
        BaseQuestFile questFile = FTBQuestsClient.createClientQuestFile();

        // The whole payload is read as one full quest file, so the transfer only works once every
        // chunk is present.
        questFile.readNetDataFull(buffer);
        ClientQuestFile.syncFromServer(questFile);
        ClientQuestFile.INSTANCE.updateLootCrates();

        // Asks the server for team data once the new quest file is in place.
        new RequestTeamDataMessage().sendToServer();
    }
}
