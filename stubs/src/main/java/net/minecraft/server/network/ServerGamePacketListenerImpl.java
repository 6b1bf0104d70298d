// Stand-in for Minecraft 1.20.1: a player's connection; disconnecting logs the player out.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl implements ServerPlayerConnection {
    public final ServerPlayer f_9743_;
    public final java.util.List<net.minecraft.network.protocol.Packet<?>> sent = new java.util.ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
    }

    @Override
    public ServerPlayer m_142253_() {
        return f_9743_;
    }

    /**
     * Packets are only kept in sent, never sent over a connection.
     */
    public void m_9829_(net.minecraft.network.protocol.Packet<?> packet) {
        sent.add(packet);
    }

    public void m_9942_(Component reason) {
        f_9743_.m_213846_(reason);
        f_9743_.f_8924_.m_6846_().m_11286_(f_9743_);
    }
}
