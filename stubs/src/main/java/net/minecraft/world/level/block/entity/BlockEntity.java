// Stand-in for Minecraft 1.20.1: a block's attached data.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class BlockEntity {
    private final BlockPos worldPosition;
    protected Level f_58857_;
    private final net.minecraft.nbt.CompoundTag persistentData = new net.minecraft.nbt.CompoundTag();

    protected BlockEntity(BlockPos pos) {
        this.worldPosition = pos;
    }

    public net.minecraft.nbt.CompoundTag getPersistentData() {
        return persistentData;
    }

    public BlockPos m_58899_() {
        return worldPosition;
    }

    public void m_142339_(Level level) {
        f_58857_ = level;
    }
}
