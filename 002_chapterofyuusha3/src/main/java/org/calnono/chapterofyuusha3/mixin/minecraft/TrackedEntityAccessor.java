/*
 * Accessor mixin that exposes the seenBy field of ChunkMap's nested TrackedEntity class, a set of
 * server player connections. The class is targeted by its binary name string.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import java.util.Set;

import net.minecraft.server.network.ServerPlayerConnection;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net.minecraft.server.level.ChunkMap$TrackedEntity")
public interface TrackedEntityAccessor {
    @Accessor("seenBy")
    Set<ServerPlayerConnection> getSeenBy();
}
