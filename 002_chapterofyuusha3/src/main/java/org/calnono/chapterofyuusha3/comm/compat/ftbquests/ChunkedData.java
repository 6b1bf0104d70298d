/*
 * Splits a byte array into pieces of at most SyncQuestsMessageChunk.MAX_PACKET_SIZE bytes and
 * records when the pieces were last touched, so each piece can be sent or resent on its own by
 * index.
 */
package org.calnono.chapterofyuusha3.comm.compat.ftbquests;

import java.util.Arrays;

import org.calnono.chapterofyuusha3.comm.compat.ftbquests.network.SyncQuestsMessageChunk;

public class ChunkedData{
        public byte[][] chunks;
        public long lastAccess;

        public ChunkedData(byte[] fullData) {
            // Rounds up so a short tail still gets its own chunk: 4,500,000 bytes give ceil(2.25)
            // = 3 chunks of 2,000,000, 2,000,000 and 500,000 bytes; an empty array gives zero
            // chunks.
            int totalChunks = (int) Math.ceil((double) fullData.length / SyncQuestsMessageChunk.MAX_PACKET_SIZE);
            this.chunks = new byte[totalChunks][];
            for (int i = 0; i < totalChunks; i++) {
                int start = i * SyncQuestsMessageChunk.MAX_PACKET_SIZE;
                int end = Math.min(start + SyncQuestsMessageChunk.MAX_PACKET_SIZE, fullData.length);
                this.chunks[i] = Arrays.copyOfRange(fullData, start, end);
            }
            this.lastAccess = System.currentTimeMillis();
        }

        public byte[] getChunk(int index) {
            // Each read refreshes the timestamp, so a transfer still being served or resent counts
            // as recently used.
            this.lastAccess = System.currentTimeMillis();
            return this.chunks[index];
        }
}
