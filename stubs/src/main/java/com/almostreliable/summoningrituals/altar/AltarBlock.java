// Stand-in for Summoning Rituals: the summoning altar block.
package com.almostreliable.summoningrituals.altar;

import net.minecraft.world.level.block.Block;

public class AltarBlock extends Block {
    public AltarBlock() {
        super(5.0F);
    }
}
