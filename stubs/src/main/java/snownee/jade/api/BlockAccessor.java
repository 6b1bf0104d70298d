// Stand-in for Jade: the looked-at block, its state and block entity.
package snownee.jade.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAccessor {
    BlockPos getPosition();

    BlockState getBlockState();

    Block getBlock();

    BlockEntity getBlockEntity();
}
