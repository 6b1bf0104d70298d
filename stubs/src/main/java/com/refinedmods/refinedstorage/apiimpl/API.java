// Stand-in for Refined Storage: the API entry, holding each level's network manager.
package com.refinedmods.refinedstorage.apiimpl;

import java.util.Map;
import java.util.WeakHashMap;

import com.refinedmods.refinedstorage.apiimpl.network.NetworkManager;
import net.minecraft.server.level.ServerLevel;

public class API {
    private static final API INSTANCE = new API();
    private final Map<ServerLevel, NetworkManager> networkManagers = new WeakHashMap<>();

    public static API instance() {
        return INSTANCE;
    }

    public NetworkManager getNetworkManager(ServerLevel level) {
        // Kept in memory only; Refined Storage saves networks with the level data.
        return networkManagers.computeIfAbsent(level, l -> new NetworkManager());
    }
}
