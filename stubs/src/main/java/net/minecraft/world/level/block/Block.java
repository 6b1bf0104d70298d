// Stand-in for Minecraft 1.20.1: a block type with one default state.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private static final List<BlockState> STATES = new ArrayList<>();
    private final BlockState defaultState;

    public Block(float destroySpeed) {
        this.defaultState = new BlockState(this, destroySpeed);
        synchronized (STATES) {
            STATES.add(defaultState);
        }
    }

    public net.minecraft.world.InteractionResult m_6227_(BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    /**
     * Ids follow construction order, one state per block; vanilla numbers every state of
     * registered blocks.
     */
    public static int m_49956_(BlockState state) {
        return STATES.indexOf(state);
    }
}
