/*
 * Client-bound packet holding a list of block positions; reading and writing of the list is left
 * to AbstractBlockPosListPacket. On handling, it plays the LAVA_FIZZ level event with data 0 at
 * each position in the client's current level.
 */
package org.calnono.chapterofyuusha3.network.pack;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 液体转化特效网络包<br/>
 * 在客户端为每个被转化的水方块播放熔岩遇水的嘶嘶声与烟雾粒子
 */
public class LiquidTransformationEffectsPacket extends AbstractBlockPosListPacket {
    // 原版 LevelEvent: 熔岩熄灭（嘶嘶声 + 大烟雾粒子）
    private static final int LAVA_FIZZ = 1501;

    /**
     * Constructor used on the sending side with the positions to play effects at.
     */
    public LiquidTransformationEffectsPacket(List<BlockPos> positions) {
        super(positions);
    }

    /**
     * Constructor used on the receiving side to decode the positions from the buffer.
     */
    public LiquidTransformationEffectsPacket(FriendlyByteBuf buf) {
        super(buf);
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The work is queued to run on the client's main thread instead of the network thread, and
        // the packet is marked handled right away.
        context.enqueueWork(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // If no level is loaded, the positions are dropped without effect.
            if (level != null) {
                positions.forEach(pos -> level.m_46796_(LAVA_FIZZ, pos, 0));
            }
        });
        context.setPacketHandled(true);
    }
}
