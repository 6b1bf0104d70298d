// Stand-in for Architectury: reads a message from a buffer.
package dev.architectury.networking.simple;

import net.minecraft.network.FriendlyByteBuf;

@FunctionalInterface
public interface MessageDecoder<T extends BaseMessage> {
    T decode(FriendlyByteBuf buf);
}
