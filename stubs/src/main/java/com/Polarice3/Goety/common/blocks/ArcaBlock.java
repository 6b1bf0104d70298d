// Stand-in for Goety: the Arca block.
package com.Polarice3.Goety.common.blocks;

import net.minecraft.world.level.block.Block;

public class ArcaBlock extends Block {
    public ArcaBlock() {
        super(3.0F);
    }
}
