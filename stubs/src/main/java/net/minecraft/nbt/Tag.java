// Stand-in for Minecraft 1.20.1: an NBT value, with its binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte m_7060_();

    void m_6434_(DataOutput output) throws IOException;

    Tag m_6426_();

    default String m_7916_() {
        return toString();
    }

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> new NumericTag(id, in.readByte());
            case 2 -> new NumericTag(id, in.readShort());
            case 3 -> new NumericTag(id, in.readInt());
            case 4 -> new NumericTag(id, in.readLong());
            case 5 -> new NumericTag(id, in.readFloat());
            case 6 -> new NumericTag(id, in.readDouble());
            case 8 -> StringTag.m_129297_(in.readUTF());
            case 9 -> ListTag.read(in);
            case 10 -> CompoundTag.read(in);
            case 11 -> IntArrayTag.read(in);
            // Ids 0, 7 and 12, which Minecraft reads as end, byte-array and long-array tags, throw
            // here.
            default -> throw new IOException("Unknown NBT tag type " + id);
        };
    }
}
