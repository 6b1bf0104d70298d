/*
 * Exposes ChunkMap's entityMap field as an Int2ObjectMap<?>, so callers must cast its values
 * themselves.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.server.level.ChunkMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ChunkMap.class)
public interface ChunkMapAccessor {
    @Accessor("entityMap")
    Int2ObjectMap<?> getEntityMap();
}
