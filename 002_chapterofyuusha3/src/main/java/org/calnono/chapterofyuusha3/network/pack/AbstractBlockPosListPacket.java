/*
 * Holds a list of block positions and writes it as a count followed by each position. The buffer
 * constructor reads back the same layout, and subclasses append their own fields after it.
 */
package org.calnono.chapterofyuusha3.network.pack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;

import org.calnono.chapterofyuusha3.api.IPacket;

public abstract class AbstractBlockPosListPacket implements IPacket {
    protected final List<BlockPos> positions;

    public AbstractBlockPosListPacket(List<BlockPos> positions) {
        // List.copyOf makes an immutable copy and throws on a null list or a null element.
        this.positions = List.copyOf(positions);
    }

    public AbstractBlockPosListPacket(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        // The list is sized from the count just read: for a count of 2, two positions are read in
        // order.
        this.positions = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            this.positions.add(buf.m_130135_());
        }
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(positions.size());
        for (BlockPos pos : positions) {
            buf.m_130064_(pos);
        }
    }

    public List<BlockPos> getPositions() {
        return Collections.unmodifiableList(positions);
    }

    public int getSize() {
        return positions.size();
    }

    public boolean isEmpty() {
        return positions.isEmpty();
    }
}
