// Stand-in for Refined Storage: the block entity of a network controller.
package com.refinedmods.refinedstorage.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ControllerBlockEntity extends BlockEntity {
    public ControllerBlockEntity(BlockPos pos) {
        super(pos);
    }
}
