// Stand-in for Minecraft 1.20.1: a player's connection; disconnecting logs the player out.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
    }

    public void m_9942_(Component reason) {
        f_9743_.m_213846_(reason);
        f_9743_.f_8924_.m_6846_().m_11286_(f_9743_);
    }
}
