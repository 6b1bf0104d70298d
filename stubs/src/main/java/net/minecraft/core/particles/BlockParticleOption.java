// Stand-in for Minecraft 1.20.1: a particle showing a block state.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) implements ParticleOptions {
    @Override
    public String toString() {
        return type + " " + Block.m_49956_(state);
    }
}
