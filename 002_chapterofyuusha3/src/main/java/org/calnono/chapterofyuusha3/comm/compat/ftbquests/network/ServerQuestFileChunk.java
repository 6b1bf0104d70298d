/*
 * Declares what the server quest file must offer for chunked sync: resending one chunk to a
 * player, per-tick work, and cleanup when a player logs out.
 */
package org.calnono.chapterofyuusha3.comm.compat.ftbquests.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public interface ServerQuestFileChunk{
    void resendChunk(ServerPlayer player, int chunkIndex);
    void onTick(TickEvent.ServerTickEvent event);
    void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event);
}
