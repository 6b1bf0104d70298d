/*
 * Replaces FTB Quests' single sync message at login with a chunked transfer when
 * FtbQuestsConfig.enableChunk is on: a start marker, then one message per chunk of the serialized
 * full quest file. Chunk data is cached per player UUID, holding at most 100 players and expiring
 * 30 minutes after last access, while a second map counts resend requests per chunk index.
 * resendChunk serves client requests from that cache, regenerating the data if it is gone, and
 * clears the player's state once retries exceed maxRetryAttempts or sending throws. onTick and
 * onPlayerLoggedOut prune the retry map.
 */
package org.calnono.chapterofyuusha3.mixin.ftbquests;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import dev.ftb.mods.ftbquests.net.SyncQuestsMessage;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.comm.compat.ftbquests.ChunkedData;
import org.calnono.chapterofyuusha3.comm.compat.ftbquests.network.ServerQuestFileChunk;
import org.calnono.chapterofyuusha3.comm.compat.ftbquests.network.StartChunkTransferMessage;
import org.calnono.chapterofyuusha3.comm.compat.ftbquests.network.SyncQuestsMessageChunk;
import org.calnono.chapterofyuusha3.config.ftbquests.FtbQuestsConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * 核心任务分块管理类
 * 负责处理大型任务数据的客户端同步和错误恢复
 */
@SuppressWarnings("AddedMixinMembersNamePattern")
@Mixin(ServerQuestFile.class)
public abstract class ServerQuestFileMixin extends BaseQuestFile implements ServerQuestFileChunk {
    // 客户端重发记录：UUID -> (分块索引 -> 重试次数)
    @Unique
    private static final Map<UUID, Map<Integer, Integer>> clientResend = new ConcurrentHashMap<>();

    // 玩家数据缓存：使用Guava Cache实现自动过期
    @Unique
    private static final Cache<UUID, ChunkedData> playerChunkDataCache = CacheBuilder.newBuilder()
            // 设置缓存最大数量为100个玩家
            .maximumSize(100)
            // 设置缓存项在最后一次访问30分钟后过期
            .expireAfterAccess(30, TimeUnit.MINUTES)
            // 添加移除监听器，用于记录缓存清理日志
            .removalListener(notification -> {
                // Guava calls this for each removal, including expiry, size eviction, invalidate
                // and replacement by a later put.
                ChapterOfYuusha3Core.LOGGER.debug("清理玩家缓存: {}", notification.getKey());
            })
            .build();

    /**
     * 玩家登录时的数据同步处理
     * 根据配置选择完整同步或分块同步
     */
    @Redirect(method = "playerLoggedIn", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftbquests/net/SyncQuestsMessage;sendTo(Lnet/minecraft/server/level/ServerPlayer;)V"), remap = false)
    private void playerLoggedIn(SyncQuestsMessage instance, ServerPlayer player) {
        if (FtbQuestsConfig.enableChunk) {
            UUID playerId = player.m_20148_();

            // 发送分块开始标记
            new StartChunkTransferMessage().sendTo(player);

            // 清理之前的重发记录
            clientResend.remove(playerId);

            // 生成新的分块数据
            playerChunkDataCache.put(playerId, generateChunkData());
            // Read back right after put; the else branch logs an error and sends no chunks if the
            // entry is absent.
            ChunkedData data = playerChunkDataCache.getIfPresent(playerId);
            // 分块发送任务数据
            if (data != null) {
                // Each message carries its index and the total, so 3 chunks go out as (0 of 3), (1
                // of 3), (2 of 3).
                for (int i = 0; i < data.chunks.length; i++) {
                    new SyncQuestsMessageChunk(i, data.chunks.length, data.chunks[i]).sendTo(player);
                }
            } else {
                ChapterOfYuusha3Core.LOGGER.error("获取任务分片数据失败");
            }
        } else {
            // With chunking off, the redirected original call runs unchanged.
            instance.sendTo(player);
        }
    }

    /**
     * 客户端请求重发特定分块
     * 包含重试次数限制和错误处理
     */
    @Override
    public void resendChunk(ServerPlayer player, int chunkIndex) {
        if (!FtbQuestsConfig.enableChunk) return;
        UUID playerId = player.m_20148_();
        try {
            // 获取或创建重试计数器
            Map<Integer, Integer> retryMap = clientResend.computeIfAbsent(playerId, k -> new ConcurrentHashMap<>());
            // merge stores 1 on the first request and adds 1 after, so with maxRetryAttempts 3 a
            // chunk's fourth request fails.
            int retryCount = retryMap.merge(chunkIndex, 1, Integer::sum);
            // 超过最大重试次数
            if (retryCount > FtbQuestsConfig.maxRetryAttempts) {
                Component message = Component.m_237115_("message.chapter_of_yuusha_3_core.ftbquests.error.chunk_transfer_failed")
                        .m_130946_("\n重试次数: " + retryCount);
                player.f_8906_.m_9942_(message);
                // Clearing both maps means any later request counts from 1 again and rebuilds the
                // chunk data.
                cleanPlayerData(playerId);
                return;
            }
            // 从缓存获取或重新生成分块数据
            ChunkedData data = playerChunkDataCache.getIfPresent(playerId);
            // The entry may have expired, been evicted, or been invalidated; the data is rebuilt
            // from the quest file and cached again.
            if (data == null) {
                data = generateChunkData();
                playerChunkDataCache.put(playerId, data);
            }
            // 获取并发送指定分块
            byte[] chunk = data.getChunk(chunkIndex);
            ChapterOfYuusha3Core.LOGGER.debug("玩家:{}请求了重新发送{}块", player.m_7755_(), chunkIndex);
            new SyncQuestsMessageChunk(chunkIndex, data.chunks.length, chunk).sendTo(player);
        } catch (Exception e) {
            ChapterOfYuusha3Core.LOGGER.error("重发块失败", e);
            cleanPlayerData(playerId);
        }
    }

    /**
     * 生成分块数据的核心方法
     * 将完整的任务数据序列化并分块
     */
    @Unique
    private ChunkedData generateChunkData() {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        long start = System.nanoTime();

        // 生成完整的任务文件数据
        writeNetDataFull(buffer);
        // 只取实际写入的字节，不含缓冲区的空余容量
        byte[] fullData = ByteBufUtil.getBytes(buffer);

        // Nanoseconds divided by 1_000_000 give whole milliseconds; 2_500_000 ns logs as 2 ms.
        long duration = (System.nanoTime() - start) / 1_000_000;
        ChapterOfYuusha3Core.LOGGER.debug("生成分块数据耗时: {}ms", duration);
        return new ChunkedData(fullData);
    }

    /**
     * 清理玩家相关的数据
     */
    @Unique
    private void cleanPlayerData(UUID playerId) {
        // Errors are logged, not rethrown, so calling this from resendChunk's catch block cannot
        // throw again.
        try {
            // 清理所有相关的缓存数据
            clientResend.remove(playerId);
            playerChunkDataCache.invalidate(playerId);
            ChapterOfYuusha3Core.LOGGER.debug("已清理玩家 {} 的分块数据", playerId);
        } catch (Exception e) {
            ChapterOfYuusha3Core.LOGGER.error("清理玩家数据时出错", e);
        }
    }

    @Override
    public void onTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Runs only in the END phase and only when m_129921_() is a multiple of 1200.
        if(event.getServer().m_129921_() % 1200 != 0) return;
        // Drops retry counters for players whose chunk data is no longer in the cache.
        clientResend.keySet().removeIf(uuid -> !playerChunkDataCache.asMap().containsKey(uuid));
    }

    @Override
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID playerId = event.getEntity().m_20148_();
        // Only the retry counts are removed at logout; cached chunk data stays until it expires or
        // is evicted.
        clientResend.remove(playerId);
    }
}
