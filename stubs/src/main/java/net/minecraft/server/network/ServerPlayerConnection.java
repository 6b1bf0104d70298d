// Stand-in for Minecraft 1.20.1: a connection to a player.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayerConnection {
    ServerPlayer m_142253_();
}
