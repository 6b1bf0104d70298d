// Stand-in for Architectury: a client-to-server message.
package dev.architectury.networking.simple;

import dev.architectury.networking.NetworkManager;

public abstract class BaseC2SMessage extends BaseMessage {
    public void sendToServer() {
        NetworkManager.sendToServer(getType().id(), encode());
    }
}
