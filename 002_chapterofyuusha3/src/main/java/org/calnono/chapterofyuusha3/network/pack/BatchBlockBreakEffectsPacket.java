/*
 * Sends block positions, each with one state id, to the client, which replays level event 2001 for
 * every pair. On the wire, the parent's position list is followed by a second count and the ids.
 * Handle refuses the packet when the two counts differ.
 */
package org.calnono.chapterofyuusha3.network.pack;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;

public class BatchBlockBreakEffectsPacket extends AbstractBlockPosListPacket {
    private final List<Integer> blockStateIds;

    public BatchBlockBreakEffectsPacket(List<BlockPos> positions,List<Integer> blockStateIds) {
        super(positions);
        this.blockStateIds = List.copyOf(blockStateIds);
    }

    public BatchBlockBreakEffectsPacket(FriendlyByteBuf buf) {
        super(buf);
        // This count is read separately from the position count, so a packet can arrive with two
        // lists of different length. isValid catches that case.
        int size = buf.m_130242_();
        this.blockStateIds = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            this.blockStateIds.add(buf.m_130242_());
        }
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        super.encode(buf);

        buf.m_130130_(blockStateIds.size());
        for (Integer stateId : blockStateIds) {
            buf.m_130130_(stateId);
        }
    }

    @Override
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();

        if (!isValid()) {
            ChapterOfYuusha3Core.LOGGER.error("严重错误BatchBlockBreakEffectsPacket网络包出现方块数据不匹配");
            // Returning here skips both the client work and setPacketHandled.
            return;
        }

        // 在客户端工作线程中执行渲染
        context.enqueueWork(() -> {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level != null && !positions.isEmpty()) {
                for (int i = 0; i < positions.size(); i++) {
                    // Indexes pair up: positions [A, B] with ids [5, 9] trigger event 2001 at A
                    // with 5, then at B with 9.
                    level.m_46796_(2001,positions.get(i),blockStateIds.get(i));
                }
            }
        });

        context.setPacketHandled(true);
    }

    public boolean isValid() {
        return positions.size() == blockStateIds.size();
    }
}
