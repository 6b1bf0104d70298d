// Stand-in for Whisperwoods: its network channel.
package dev.itsmeow.whisperwoods.network;

import java.util.Set;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class WWNetwork {
    public static final NetworkHandler HANDLER = new NetworkHandler();

    public static class NetworkHandler {
        public void sendToPlayers(Set<ServerPlayer> players, Packet<?> packet) {
            players.forEach(player -> player.f_8906_.m_9829_(packet));
        }
    }
}
