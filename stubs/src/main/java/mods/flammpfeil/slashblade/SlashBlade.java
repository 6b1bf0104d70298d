// Stand-in for SlashBlade: Resharped: the mod class.
package mods.flammpfeil.slashblade;

import net.minecraft.resources.ResourceLocation;

public class SlashBlade {
    public static final String MODID = "slashblade";

    public static ResourceLocation prefix(String path) {
        return new ResourceLocation(MODID, path);
    }
}
