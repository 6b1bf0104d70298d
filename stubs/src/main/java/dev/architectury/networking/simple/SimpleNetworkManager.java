// Stand-in for Architectury: a namespace of message types with their decoders.
package dev.architectury.networking.simple;

import dev.architectury.networking.NetworkManager;
import net.minecraft.resources.ResourceLocation;

public final class SimpleNetworkManager {
    private final String namespace;

    private SimpleNetworkManager(String namespace) {
        this.namespace = namespace;
    }

    public static SimpleNetworkManager create(String namespace) {
        return new SimpleNetworkManager(namespace);
    }

    public MessageType registerS2C(String id, MessageDecoder<BaseS2CMessage> decoder) {
        return register(NetworkManager.Side.S2C, id, decoder);
    }

    public MessageType registerC2S(String id, MessageDecoder<BaseC2SMessage> decoder) {
        return register(NetworkManager.Side.C2S, id, decoder);
    }

    private MessageType register(NetworkManager.Side side, String id, MessageDecoder<? extends BaseMessage> decoder) {
        MessageType type = new MessageType(new ResourceLocation(namespace, id), side);
        // Handles each message at once on the receiving thread, unlike Architectury, which queues
        // handling onto the game thread.
        NetworkManager.registerReceiver(side, type.id(), (buf, context) -> decoder.decode(buf).handle(context));
        return type;
    }
}
