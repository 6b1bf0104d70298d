// Stand-in for Forge: a channel of indexed messages; sending encodes to bytes and the receiving side decodes and handles them in this JVM.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byType.put(type, message);
        byIndex.put(index, message);
    }

    public boolean isRegistered(Class<?> type) {
        return byType.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    private <M> ByteBuf encode(M message) {
        Message<M> registered = (Message<M>) byType.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on channel " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(registered.index);
        registered.encoder.accept(message, buf);
        return buf;
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(ByteBuf bytes, NetworkEvent.Context context) {
        FriendlyByteBuf buf = new FriendlyByteBuf(bytes);
        Message<M> registered = (Message<M>) byIndex.get(buf.m_130242_());
        M decoded = registered.decoder.apply(buf);
        registered.handler.accept(decoded, () -> context);
    }

    /**
     * Nothing goes over a network. A target with no players is decoded and handled at once as a
     * server-bound message from the host player. For player targets, only players the host calls
     * the local client receive it, handled in this thread, while Forge sends the packet to each
     * player's connection.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        MinecraftServer server = host.Host.get().server;
        if (target.players() == null) {
            receive(encode(message), new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, host.Host.get().player));
            return;
        }
        for (ServerPlayer player : target.players().apply(server)) {
            if (host.Host.get().isLocalClient(player)) {
                receive(encode(message), new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
            }
        }
    }
}
