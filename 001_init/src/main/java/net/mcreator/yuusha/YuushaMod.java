/*
 * Registers the mod's item, creative tab and mob effect deferred registers on the mod event bus
 * when the mod loader constructs the mod class.
 */
package net.mcreator.yuusha;

import net.mcreator.yuusha.init.YuushaModItems;
import net.mcreator.yuusha.init.YuushaModMobEffects;
import net.mcreator.yuusha.init.YuushaModTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("yuusha")
public class YuushaMod {
	public static final String MODID = "yuusha";

	public YuushaMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		YuushaModItems.REGISTRY.register(bus);
		YuushaModTabs.REGISTRY.register(bus);
		YuushaModMobEffects.REGISTRY.register(bus);
	}
}
