// Stand-in for Architectury: packets by id, encoded to bytes and handled on the other side in the same JVM.
package dev.architectury.networking;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Packets never leave the JVM: deliver copies the readable bytes and calls the receiver at once on
 * the calling thread, where Architectury sends them over the connection.
 */
public final class NetworkManager {
    private static final Map<Side, Map<ResourceLocation, NetworkReceiver>> RECEIVERS = new HashMap<>();

    public enum Side { S2C, C2S }

    public interface PacketContext {
        Player getPlayer();
    }

    @FunctionalInterface
    public interface NetworkReceiver {
        void receive(FriendlyByteBuf buf, PacketContext context);
    }

    public static void registerReceiver(Side side, ResourceLocation id, NetworkReceiver receiver) {
        RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).put(id, receiver);
    }

    public static void sendToPlayer(ServerPlayer player, ResourceLocation id, FriendlyByteBuf buf) {
        // Packets for any other player are dropped without an error.
        if (host.Host.get().isLocalClient(player)) {
            deliver(Side.S2C, id, buf, player);
        }
    }

    public static void sendToServer(ResourceLocation id, FriendlyByteBuf buf) {
        Player client = Minecraft.m_91087_().f_91074_;
        deliver(Side.C2S, id, buf, ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(client.m_20148_()));
    }

    private static void deliver(Side side, ResourceLocation id, FriendlyByteBuf buf, Player player) {
        NetworkReceiver receiver = RECEIVERS.getOrDefault(side, Map.of()).get(id);
        if (receiver == null) {
            throw new IllegalStateException("No " + side + " receiver for " + id);
        }
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        receiver.receive(new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes)), () -> player);
    }
}
