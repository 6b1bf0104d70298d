// Stand-in for Summoning Rituals: the altar; right-clicking it offers the held item to its ritual.
package com.almostreliable.summoningrituals.altar;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class AltarBlock extends Block {
    public AltarBlock(float destroySpeed) {
        super(destroySpeed);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.m_7702_(pos) instanceof AltarBlockEntity altar && !player.m_21120_(hand).m_41619_()) {
            altar.offer(player.m_21120_(hand).m_41620_(1));
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
