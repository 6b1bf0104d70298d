// Stand-in for SlashBlade: Resharped: the mod class.
package mods.flammpfeil.slashblade;

import mods.flammpfeil.slashblade.event.handler.RankPointHandler;
import mods.flammpfeil.slashblade.registry.SlashArtsRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(SlashBlade.MODID)
public class SlashBlade {
    public static final String MODID = "slashblade";

    /**
     * SlashBlade: Resharped also registers its items, entities and combo states here.
     */
    public SlashBlade() {
        SlashArtsRegistry.SLASH_ARTS.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(RankPointHandler.class);
    }

    public static ResourceLocation prefix(String path) {
        return new ResourceLocation(MODID, path);
    }
}
