// Stand-in for Minecraft 1.20.1: the server's chunk map, with the entities it tracks and the players who see each.
package net.minecraft.server.level;

import java.util.Set;

import com.google.common.collect.Sets;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.server.network.ServerPlayerConnection;

public class ChunkMap {
    private final Int2ObjectMap<TrackedEntity> f_140150_ = new Int2ObjectOpenHashMap<>();

    public class TrackedEntity {
        private final Set<ServerPlayerConnection> f_140475_ = Sets.newIdentityHashSet();
    }
}
