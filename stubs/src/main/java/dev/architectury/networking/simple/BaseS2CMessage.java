// Stand-in for Architectury: a server-to-client message.
package dev.architectury.networking.simple;

import dev.architectury.networking.NetworkManager;
import net.minecraft.server.level.ServerPlayer;

public abstract class BaseS2CMessage extends BaseMessage {
    public void sendTo(ServerPlayer player) {
        NetworkManager.sendToPlayer(player, getType().id(), encode());
    }
}
