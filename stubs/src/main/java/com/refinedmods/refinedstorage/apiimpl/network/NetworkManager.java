// Stand-in for Refined Storage: the networks of a level, by controller position.
package com.refinedmods.refinedstorage.apiimpl.network;

import java.util.HashMap;
import java.util.Map;

import com.refinedmods.refinedstorage.api.network.INetwork;
import net.minecraft.core.BlockPos;

public class NetworkManager {
    private final Map<BlockPos, INetwork> networks = new HashMap<>();

    public INetwork getNetwork(BlockPos pos) {
        return networks.get(pos);
    }

    public void setNetwork(BlockPos pos, INetwork network) {
        networks.put(pos, network);
    }
}
