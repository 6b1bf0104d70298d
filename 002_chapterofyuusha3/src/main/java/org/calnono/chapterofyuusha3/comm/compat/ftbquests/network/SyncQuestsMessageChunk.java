/*
 * Carries one chunk of quest data from server to client. When sending, the chunk is deflated if
 * that makes it smaller and compression is enabled in config, and a CRC32 of the uncompressed
 * bytes goes along with it. On arrival the client recomputes the checksum, inflates if needed and
 * passes the bytes to ClientQuestFileChunk; if checking or inflating fails it asks the server to
 * resend that index.
 */
package org.calnono.chapterofyuusha3.comm.compat.ftbquests.network;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseS2CMessage;
import dev.architectury.networking.simple.MessageType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import net.minecraft.network.FriendlyByteBuf;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.config.ftbquests.FtbQuestsConfig;

public class SyncQuestsMessageChunk extends BaseS2CMessage {
    /**
     * Used both as the split size in ChunkedData and as the largest byte array the reading
     * constructor accepts.
     */
    public static final int MAX_PACKET_SIZE = 2000000;
    private final int chunkIndex;
    private final int totalChunks;
    private final boolean isCompressed;
    private final byte[] chunkData;
    private final long checksum;

    public SyncQuestsMessageChunk(FriendlyByteBuf buffer) {
        this.chunkIndex = buffer.m_130242_();
        this.totalChunks = buffer.m_130242_();
        this.isCompressed = buffer.readBoolean();
        // The byte array read here is capped at MAX_PACKET_SIZE bytes.
        this.chunkData = buffer.m_130101_(MAX_PACKET_SIZE);
        this.checksum = buffer.readLong();
    }

    public SyncQuestsMessageChunk(int chunkIndex, int totalChunks, byte[] chunkData) {
        this.chunkIndex = chunkIndex;
        this.totalChunks = totalChunks;
        byte[] compressed = compressData(chunkData);
        // Compressed output is kept only when it is strictly shorter than the input and the config
        // flag is on; otherwise the raw bytes are sent, for example when compression fails and
        // returns null.
        if (compressed != null && compressed.length < chunkData.length && FtbQuestsConfig.enableCompression) {
            this.chunkData = compressed;
            isCompressed = true;
        } else {
            this.chunkData = chunkData;
            isCompressed = false;
        }
        // Computed after isCompressed and chunkData are set, because calculateChecksum reads both.
        this.checksum = calculateChecksum();
    }

    /**
     * Returns null instead of throwing, so the constructor falls back to sending the raw bytes.
     */
    private byte[] compressData(byte[] data) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (DeflaterOutputStream dos = new DeflaterOutputStream(bos)) {
                dos.write(data);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            ChapterOfYuusha3Core.LOGGER.error("任务数据压缩失败:", e);
            return null;
        }
    }

    /**
     * Turns an inflate failure into CorruptedChunkException, so handle treats bad compressed data
     * the same way as a checksum mismatch.
     */
    private byte[] decompressData(byte[] data) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (InflaterInputStream iis = new InflaterInputStream(new ByteArrayInputStream(data))) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = iis.read(buf)) > 0) {
                    bos.write(buf, 0, len);
                }
            }
            return bos.toByteArray();
        } catch (IOException e) {
            throw new CorruptedChunkException("解压数据失败: " + e.getMessage());
        }
    }

    /**
     * The CRC always covers the uncompressed bytes, so sender and receiver compare the same
     * content whether or not compression was used.
     */
    private long calculateChecksum() {
        byte[] data = isCompressed ? decompressData(chunkData) : chunkData;
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        return crc32.getValue();
    }

    private void validateChecksum() {
        long calculated = calculateChecksum();
        // The message shows the last index as totalChunks - 1, so chunk 2 of 3 reads as 2/2.
        if (calculated != this.checksum) {
            throw new CorruptedChunkException(
                    "FTB任务同步系统异常:Chunk " + this.chunkIndex +
                            "/" + (this.totalChunks - 1) +
                            " 损坏：校验码不匹配"
            );
        }
    }

    @Override
    public MessageType getType() {
        return FTBQuestsNetHandler.SYNC_QUESTS_CHUNK;
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130130_(this.chunkIndex);
        buffer.m_130130_(this.totalChunks);
        buffer.writeBoolean(this.isCompressed);
        buffer.m_130087_(this.chunkData);
        buffer.writeLong(this.checksum);
    }

    /**
     * The chunk data is inflated twice, once for the checksum and once for the data passed on.
     */
    @Override
    public void handle(NetworkManager.PacketContext context) {
        try {
            validateChecksum(); // 校验码验证

            byte[] processedData = isCompressed ?
                    decompressData(chunkData) :
                    chunkData;
            ClientQuestFileChunk.receiveChunk(this.chunkIndex, this.totalChunks, processedData);
        } catch (CorruptedChunkException e) {
            // Only this chunk is requested again; chunks already received stay in the client
            // buffer.
            new RequestResendMessage(this.chunkIndex).sendToServer();
            ChapterOfYuusha3Core.LOGGER.error("块 {} 损坏，已请求重发: {}",
                    chunkIndex, e.getMessage());
        }
    }

    // 自定义异常类
    private static class CorruptedChunkException extends RuntimeException {
        public CorruptedChunkException(String message) {
            super(message);
        }
    }

}
