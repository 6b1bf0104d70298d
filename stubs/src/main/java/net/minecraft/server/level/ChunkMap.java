// Stand-in for Minecraft 1.20.1: tracks which players see each entity of a server level.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.server.network.ServerPlayerConnection;
import net.minecraft.world.entity.Entity;

public class ChunkMap {
    private final ServerLevel level;
    private final Int2ObjectMap<TrackedEntity> f_140150_ = new Int2ObjectOpenHashMap<>();

    ChunkMap(ServerLevel level) {
        this.level = level;
    }

    void m_140199_(Entity entity) {
        f_140150_.put(entity.m_19879_(), new TrackedEntity(entity));
    }

    void m_140331_(Entity entity) {
        f_140150_.remove(entity.m_19879_());
    }

    void m_140421_() {
        for (TrackedEntity tracked : f_140150_.values()) {
            tracked.f_140475_.clear();
            for (Entity other : level.getEntities()) {
                // Fixed 128-block range for every entity here; the game uses each type's tracking
                // range and the view distance.
                if (other instanceof ServerPlayer player && player != tracked.entity && player.m_20280_(tracked.entity) <= 128 * 128) {
                    tracked.f_140475_.add(player.f_8906_);
                }
            }
        }
    }

    class TrackedEntity {
        final Entity entity;
        private final Set<ServerPlayerConnection> f_140475_ = new HashSet<>();

        TrackedEntity(Entity entity) {
            this.entity = entity;
        }
    }
}
