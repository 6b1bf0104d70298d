// Stand-in for Refined Storage: the block entity of a network controller; placed in a server level it starts a network.
package com.refinedmods.refinedstorage.blockentity;

import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.apiimpl.network.Network;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ControllerBlockEntity extends BlockEntity {
    public ControllerBlockEntity(BlockPos pos) {
        super(pos);
    }

    @Override
    public void m_142339_(Level level) {
        super.m_142339_(level);
        if (level instanceof ServerLevel server) {
            API.instance().getNetworkManager(server).setNetwork(m_58899_(), new Network());
        }
    }
}
