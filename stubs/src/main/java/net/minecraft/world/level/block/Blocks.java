// Stand-in for Minecraft 1.20.1: the vanilla blocks these mods touch.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(0.0F));
    public static final Block f_50069_ = register("stone", new Block(1.5F));
    public static final Block f_50752_ = register("bedrock", new Block(-1.0F));
    public static final Block f_49990_ = register("water", new LiquidBlock());
    public static final Block f_50705_ = register("oak_planks", new Block(2.0F));
    public static final Block f_50450_ = register("magma_block", new Block(0.5F));

    private static Block register(String name, Block block) {
        ForgeRegistry.of(Registries.f_256747_).register(new ResourceLocation(name), block);
        return block;
    }
}
