package org.calnono.chapterofyuusha3;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

import org.calnono.chapterofyuusha3.comm.attributes.Attributes;
import org.calnono.chapterofyuusha3.comm.command.CY3Command;
import org.calnono.chapterofyuusha3.comm.command.CommandManager;
import org.calnono.chapterofyuusha3.comm.compat.champions.affix.AffixManager;
import org.calnono.chapterofyuusha3.comm.compat.ftbquests.network.FTBQuestsNetHandler;
import org.calnono.chapterofyuusha3.comm.compat.slashblade.SARegistry;
import org.calnono.chapterofyuusha3.comm.effect.ModMobEffects;
import org.calnono.chapterofyuusha3.comm.enchantment.ModEnchantments;
import org.calnono.chapterofyuusha3.comm.init.ConfigInit;
import org.calnono.chapterofyuusha3.comm.init.ModCreativeTabs;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.network.ModNetwork;
import org.slf4j.Logger;

/**
 * The mod id must match the mod metadata. The same string prefixes the default tooltip keys in
 * IItemsEnabled.
 */
@Mod(value = ChapterOfYuusha3Core.MODID)
public class ChapterOfYuusha3Core {
    public static final String MODID = "chapter_of_yuusha_3_core";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ChapterOfYuusha3Core(FMLJavaModLoadingContext context) {
        FMLModContainer container = context.getContainer();
        IEventBus modEventBus = context.getModEventBus();
        IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;
        ConfigInit.init(container);
        AffixManager.init();
        Attributes.register(modEventBus);
        ModItems.init(modEventBus);
        ModCreativeTabs.register(modEventBus);
        FTBQuestsNetHandler.init();
        CommandManager.ServerInit();
        // Server command registration goes on the Forge bus. Client setup, network setup and the
        // registries below go on the mod bus, which carries loading-time events.
        forgeEventBus.addListener(CY3Command::registerServerCommands);
        modEventBus.addListener(this::onClientSetup);
        modEventBus.addListener(ModNetwork::registerNetwork);
        ModEnchantments.init(modEventBus);
        ModMobEffects.init(modEventBus);
        SARegistry.init(modEventBus);
    }

    /**
     * This event fires only on the physical client, so a dedicated server never wires client
     * commands.
     */
    private void onClientSetup(final FMLClientSetupEvent event) {
        // enqueueWork runs this on the main thread after the parallel setup phase, rather than on
        // a worker thread.
        event.enqueueWork(() -> {
            IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;
            CommandManager.ClientInit();
            forgeEventBus.addListener(CY3Command::registerClientCommands);
        });
    }
}
