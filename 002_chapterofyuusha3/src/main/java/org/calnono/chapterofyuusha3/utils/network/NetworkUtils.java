/*
 * Static helpers that hand an IPacket to ModNetwork.INSTANCE with a Forge PacketDistributor
 * target: every client, one player, or the clients near an entity.
 */
package org.calnono.chapterofyuusha3.utils.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.calnono.chapterofyuusha3.api.IPacket;
import org.calnono.chapterofyuusha3.network.ModNetwork;

/**
 * 网络发包工具
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * 发送给所有客户端，没有运行中的服务器时（如首次加载配置）不发送
     */
    public static void broadcastToAllClients(IPacket packet) {
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(), packet);
        }
    }

    public static void sendToClient(IPacket packet, ServerPlayer player) {
        ModNetwork.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    /**
     * 发送给实体周围半径内的客户端
     */
    public static void broadcastAroundEntity(IPacket packet, Entity entity, double radius) {
        // Forge's TargetPoint takes the squared radius, so a radius of 8 is passed as 64. The
        // point is built from the entity's m_20185_, m_20186_ and m_20189_ values, in the
        // dimension given by its level's m_46472_.
        ModNetwork.INSTANCE.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(entity.m_20185_(), entity.m_20186_(),
                entity.m_20189_(), radius * radius, entity.m_9236_().m_46472_())), packet);
    }
}
