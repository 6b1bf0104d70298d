// Stand-in for Minecraft 1.20.1: a fluid block.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
    public LiquidBlock() {
        super(100.0F);
    }
}
