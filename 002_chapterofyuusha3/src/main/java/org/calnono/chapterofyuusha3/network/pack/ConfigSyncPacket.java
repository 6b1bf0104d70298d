/*
 * Carries a CompoundTag of configuration to the client, where handle passes it to
 * ConfigManager.deserializeNBT on the work queue. The tag is written and read with m_130079_ and
 * m_130260_, and the constructor keeps the caller's tag without copying it.
 */
package org.calnono.chapterofyuusha3.network.pack;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import org.calnono.chapterofyuusha3.api.IPacket;
import org.calnono.chapterofyuusha3.config.ConfigManager;

public class ConfigSyncPacket implements IPacket {
    private final CompoundTag configData;

    public ConfigSyncPacket(CompoundTag configData) {
        this.configData = configData;
    }

    public ConfigSyncPacket(FriendlyByteBuf buf) {
        this.configData = buf.m_130260_();
    }

    public CompoundTag getConfigData() {
        return configData;
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.m_130079_(configData);
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        // 仅客户端接收服务端下发的配置
        if (contextSupplier.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
            contextSupplier.get().enqueueWork(() -> ConfigManager.deserializeNBT(configData));
        }
        // Packets arriving in the other direction are still marked handled and are otherwise
        // ignored.
        contextSupplier.get().setPacketHandled(true);
    }
}
