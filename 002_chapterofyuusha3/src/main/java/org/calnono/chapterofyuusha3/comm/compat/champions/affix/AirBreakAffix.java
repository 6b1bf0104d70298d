/*
 * Adds an offense affix named "air_break" whose goal periodically removes blocks in a cylinder
 * above its mob. Every airBreakAffixTick calls to m_8037_, clearBlocksAboveEntity scans the
 * cylinder, replaces eligible blocks with the default state of Blocks.f_50016_, and records each
 * position and state id in two parallel lists. playTransformationSound then broadcasts those lists
 * around the mob within 32 in one BatchBlockBreakEffectsPacket, after which m_8037_ clears both.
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.comm.goal.BaseGoal;
import org.calnono.chapterofyuusha3.config.champions.ChampionsConfig;
import org.calnono.chapterofyuusha3.network.pack.BatchBlockBreakEffectsPacket;
import org.calnono.chapterofyuusha3.utils.network.NetworkUtils;

import top.theillusivec4.champions.api.AffixCategory;
import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.affix.core.GoalAffix;

public class AirBreakAffix extends GoalAffix {

    public AirBreakAffix() {
        super("air_break", AffixCategory.OFFENSE);
    }

    /**
     * A champion whose entity is not a Mob makes this cast throw ClassCastException.
     */
    public List<Tuple<Integer, Goal>> getGoals(IChampion iChampion) {
        return Collections.singletonList(new Tuple<>(0, new AirBreakGoal((Mob) iChampion.getLivingEntity())));
    }

    static class AirBreakGoal extends BaseGoal {

        /**
         * Index i of positions and blockStateIds describes the same removed block, so the two are
         * always appended and cleared together.
         */
        private final List<BlockPos> positions = Lists.newArrayList();
        private final List<Integer> blockStateIds = Lists.newArrayList();
        private int tickCount;

        public AirBreakGoal(Mob mobEntity) {
            super(mobEntity);
        }

        @Override
        public boolean m_8036_() {
            return super.m_8036_() && mobEntity.m_6084_();
        }

        public void m_8056_() {
            this.tickCount = 0;
            this.positions.clear();
            this.blockStateIds.clear();
        }

        public void m_8037_() {
            // tickCount is 0 after m_8056_, so the first call sweeps at once; with
            // airBreakAffixTick 20, sweeps run at counts 0, 20, 40 and so on.
            if (tickCount % ChampionsConfig.airBreakAffixTick == 0) {
                clearBlocksAboveEntity(mobEntity.m_9236_(), mobEntity);
                playTransformationSound(mobEntity);
                positions.clear();
                blockStateIds.clear();
            }
            tickCount++;
        }

        private void playTransformationSound(Mob mob) {
            if (!(mob.m_9236_() instanceof ServerLevel)) {
                return;
            }
            if (positions.isEmpty()) {
                return;
            }
            NetworkUtils.broadcastAroundEntity(new BatchBlockBreakEffectsPacket(positions, blockStateIds), mob, 32d);
        }

        private boolean isBlockBlacklisted(BlockState state) {
            return ChampionsConfig.airBreakBlocks.contains(ForgeRegistries.BLOCKS.getKey(state.m_60734_()));
        }

        private void clearBlocksAboveEntity(Level level, Entity entity) {
            // When m_5776_() is true nothing is removed, the lists stay empty and no packet is
            // sent.
            if (level.m_5776_()) {
                return;
            }

            // Y is rounded up, so an m_20186_ of 64.2 starts at 65, and the loop covers height + 1
            // layers.
            BlockPos center = new BlockPos(entity.m_146903_(), (int) Math.ceil(entity.m_20186_()), entity.m_146907_());

            int radius = ChampionsConfig.airBreakAffixRadius;
            int height = ChampionsConfig.airBreakAffixHeight;

            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

            for (int y = center.m_123342_(); y <= center.m_123342_() + height; y++) {
                for (int x = center.m_123341_() - radius; x <= center.m_123341_() + radius; x++) {
                    for (int z = center.m_123343_() - radius; z <= center.m_123343_() + radius; z++) {
                        pos.m_122178_(x, y, z);
                        int dx = x - center.m_123341_();
                        int dz = z - center.m_123343_();
                        // Keeps a disc, not a square: with radius 2, (1, 1) gives 2 and stays,
                        // while (2, 1) gives 5 > 4 and is skipped, leaving 13 columns per layer.
                        if (dx * dx + dz * dz > radius * radius) {
                            continue;
                        }
                        processBlock(level, pos);
                    }
                }
            }
        }

        private void processBlock(Level level, BlockPos.MutableBlockPos pos) {
            BlockState state = level.m_8055_(pos);
            // Skips four kinds of block: those with m_60795_() true, LiquidBlock blocks, blocks
            // whose registry key is in airBreakBlocks, and blocks whose m_60800_ is negative.
            if (state.m_60795_() || state.m_60734_() instanceof LiquidBlock || this.isBlockBlacklisted(state) || state.m_60800_(level, pos) < 0f) {
                return;
            }
            // Stores m_7949_() of pos rather than the shared mutable pos, and takes the state id
            // before the block is replaced.
            this.positions.add(pos.m_7949_());
            this.blockStateIds.add(Block.m_49956_(state));
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }

        @Override
        public void m_8041_() {
            this.positions.clear();
            this.blockStateIds.clear();
            super.m_8041_();
        }
    }

}
