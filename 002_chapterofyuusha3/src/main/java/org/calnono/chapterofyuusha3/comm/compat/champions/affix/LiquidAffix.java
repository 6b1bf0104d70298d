/*
 * Adds an offense affix named "liquid" whose goal periodically replaces every Blocks.f_49990_
 * block inside a sphere around the mob. Every liquidAffixTick calls to m_8037_,
 * transformWaterAroundEntity splits the sphere's bounding box by chunk and skips chunks for which
 * level.m_7232_ is false. processChunkArea then tests each block: matches on the outer shell
 * become Blocks.f_50450_ and those inside become Blocks.f_50016_. Each changed position goes into
 * positions, which playTransformationSound sends as one LiquidTransformationEffectsPacket and then
 * clears.
 */
package org.calnono.chapterofyuusha3.comm.compat.champions.affix;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Tuple;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.calnono.chapterofyuusha3.comm.goal.BaseGoal;
import org.calnono.chapterofyuusha3.config.champions.ChampionsConfig;
import org.calnono.chapterofyuusha3.network.pack.LiquidTransformationEffectsPacket;
import org.calnono.chapterofyuusha3.utils.network.NetworkUtils;

import top.theillusivec4.champions.api.AffixCategory;
import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.affix.core.GoalAffix;

public class LiquidAffix extends GoalAffix {

    public LiquidAffix() {
        super("liquid", AffixCategory.OFFENSE);
    }

    public List<Tuple<Integer, Goal>> getGoals(IChampion iChampion) {
        return Collections.singletonList(new Tuple<>(0, new LiquidGoal((Mob) iChampion.getLivingEntity())));
    }

    static class LiquidGoal extends BaseGoal {

        private final List<BlockPos> positions = Lists.newArrayList();
        private int tickCount;

        public LiquidGoal(Mob mobEntity) {
            super(mobEntity);
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_();
        }

        public void m_8056_() {
            tickCount = 0;
            this.positions.clear();
        }

        @Override
        public void m_8041_() {
            tickCount = 0;
            this.positions.clear();
        }

        public void m_8037_() {
            // tickCount is 0 after m_8056_ or m_8041_, so the first call after either transforms
            // at once.
            if (tickCount % ChampionsConfig.liquidAffixTick == 0) {
                transformWaterAroundEntity(mobEntity.m_9236_(), mobEntity, ChampionsConfig.liquidAffixRadius);
                playTransformationSound(mobEntity);
            }
            tickCount++;
        }

        // 使用批量包优化音效和粒子效果
        private void playTransformationSound(Mob mob) {
            // Only a ServerLevel broadcasts, and only when the sweep changed at least one block.
            if (!(mob.m_9236_() instanceof ServerLevel)) {
                return;
            }
            if (positions.isEmpty()) {
                return;
            }
            NetworkUtils.broadcastAroundEntity(new LiquidTransformationEffectsPacket(positions), mob, 32D);
            positions.clear();
        }

        // 完全优化的性能实现版本
        public void transformWaterAroundEntity(Level level, Entity entity, int radius) {
            // Clearing first means positions holds only this sweep's blocks; a radius of 0 or less
            // changes nothing.
            this.positions.clear();
            if (radius <= 0) return;

            final int RADIUS_SQUARED = radius * radius;
            // Blocks with squared distance from (radius - 1)² up to radius² form the shell. With
            // radius 5, dx = 4 gives 16 and is a shell block, while dx = 3 gives 9 and is inside.
            final int OUTER_SHELL_SQUARED = (radius - 1) * (radius - 1);

            final BlockPos center = entity.m_20183_();
            final BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

            final int worldMinY = level.m_141937_();
            final int worldMaxY = level.m_151558_();
            final int centerY = center.m_123342_();
            // The vertical reach is clamped symmetrically to the limits from m_141937_ and
            // m_151558_. Radius 5 at centerY -62 with a minimum of -64 gives 2, so only y -64..-60
            // are scanned. A center outside the limits makes this negative, so maxY < minY and
            // processChunkArea returns at its arrayLength check.
            final int effectiveRadiusY = Math.min(radius, Math.min(centerY - worldMinY, worldMaxY - centerY));
            final int minY = centerY - effectiveRadiusY;
            final int maxY = centerY + effectiveRadiusY;

            final int minX = center.m_123341_() - radius;
            final int maxX = center.m_123341_() + radius;
            final int minZ = center.m_123343_() - radius;
            final int maxZ = center.m_123343_() + radius;

            // Arithmetic shift is floor division by 16, so x = -3 maps to chunk -1 and x = 17 to
            // chunk 1.
            final int minChunkX = minX >> 4;
            final int maxChunkX = maxX >> 4;
            final int minChunkZ = minZ >> 4;
            final int maxChunkZ = maxZ >> 4;

            for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
                for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                    if (level.m_7232_(chunkX, chunkZ)) {
                        processChunkArea(level, center, RADIUS_SQUARED, OUTER_SHELL_SQUARED,
                                chunkX, chunkZ, minX, maxX, minZ, maxZ,
                                minY, maxY,
                                pos);
                    }
                }
            }
        }

        private void processChunkArea(Level level, BlockPos center, int radiusSquared,
                                      int outerShellSquared,
                                      int chunkX, int chunkZ,
                                      int globalMinX, int globalMaxX,
                                      int globalMinZ, int globalMaxZ,
                                      int minY, int maxY,
                                      BlockPos.MutableBlockPos pos) {
            final int chunkMinX = chunkX << 4;
            final int chunkMaxX = chunkMinX + 15;
            final int chunkMinZ = chunkZ << 4;
            final int chunkMaxZ = chunkMinZ + 15;

            // Clips the global box to this chunk. With center x 14 and radius 5 the box is 9..19,
            // so chunk 0 scans 9..15, chunk 1 scans 16..19, and no column is visited twice.
            final int startX = Math.max(chunkMinX, globalMinX);
            final int endX = Math.min(chunkMaxX, globalMaxX);
            final int startZ = Math.max(chunkMinZ, globalMinZ);
            final int endZ = Math.min(chunkMaxZ, globalMaxZ);

            final int centerX = center.m_123341_();
            final int centerY = center.m_123342_();
            final int centerZ = center.m_123343_();

            final int arrayLength = maxY - minY + 1;
            if (arrayLength <= 0) return;

            // dy² for each layer, indexed by y - minY, is computed once per chunk instead of once
            // per column.
            final int[] dySqArray = new int[arrayLength];

            for (int y = minY; y <= maxY; y++) {
                int dy = y - centerY;
                dySqArray[y - minY] = dy * dy;
            }

            for (int x = startX; x <= endX; x++) {
                int dx = x - centerX;
                int dxSq = dx * dx;
                for (int z = startZ; z <= endZ; z++) {
                    int dz = z - centerZ;
                    int horizontalDistSq = dxSq + dz * dz;
                    // A column outside the disc is rejected before its y loop, since adding dy²
                    // can only grow the distance.
                    if (horizontalDistSq > radiusSquared) continue;

                    for (int y = minY; y <= maxY; y++) {
                        int index = y - minY;
                        int totalDistSq = horizontalDistSq + dySqArray[index];
                        if (totalDistSq > radiusSquared) continue;

                        pos.m_122178_(x, y, z); // 使用预分配的MutableBlockPos

                        BlockState state = level.m_8055_(pos);
                        if (state.m_60734_() != Blocks.f_49990_) continue;

                        // Recorded before replacement, as m_7949_() of the shared mutable pos, so
                        // the packet lists every changed position.
                        positions.add(pos.m_7949_()); // 批量发包兼容

                        if (totalDistSq >= outerShellSquared) {
                            level.m_7731_(pos, Blocks.f_50450_.m_49966_(), 3);
                        } else {
                            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                        }
                    }
                }
            }
        }
    }
}
