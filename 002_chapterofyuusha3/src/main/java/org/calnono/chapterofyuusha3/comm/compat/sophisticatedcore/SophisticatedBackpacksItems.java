/*
 * Registers two upgrade items through a DeferredRegister and links each to a Sophisticated Core
 * upgrade container type. On client setup, each container type is also given a settings tab. init
 * must be called with the mod event bus: it attaches the item register, records the
 * id-to-container-type pairs and adds the client setup listener. The pickup upgrade reuses the
 * core's contents-filtered container and the magnet upgrade reuses the core's magnet container,
 * while both tabs are this mod's RS classes.
 */
package org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.p3pp3rf1y.sophisticatedbackpacks.client.gui.SBPButtonDefinitions;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilteredUpgradeContainer;
import net.p3pp3rf1y.sophisticatedcore.upgrades.magnet.MagnetUpgradeContainer;
import net.p3pp3rf1y.sophisticatedcore.upgrades.magnet.MagnetUpgradeWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.pickup.PickupUpgradeWrapper;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.magnet.RSMagnetUpgradeItem;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.magnet.RSMagnetUpgradeTab;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.pickup.RSPickupUpgradeItem;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.pickup.RSPickupUpgradeTab;

/**
 * 精妙背包的RS升级物品注册
 */
public class SophisticatedBackpacksItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ChapterOfYuusha3Core.MODID);

    // 过滤槽位数量与拾取/磁铁半径（与精妙背包的高级升级一致）
    public static final RegistryObject<RSPickupUpgradeItem> RS_PICKUP_UPGRADE = ITEMS.register("rs_pickup_upgrade",
            () -> new RSPickupUpgradeItem(() -> 16, (storageType, upgrade) -> Integer.MAX_VALUE));
    public static final RegistryObject<RSMagnetUpgradeItem> RS_MAGNET_UPGRADE = ITEMS.register("rs_magnet_upgrade",
            () -> new RSMagnetUpgradeItem(() -> 5, () -> 16, (storageType, upgrade) -> Integer.MAX_VALUE));

    // 升级在背包界面中的容器类型
    public static final UpgradeContainerType<PickupUpgradeWrapper, ContentsFilteredUpgradeContainer<PickupUpgradeWrapper>> RS_PICKUP_TYPE = new UpgradeContainerType<>(ContentsFilteredUpgradeContainer::new);
    public static final UpgradeContainerType<MagnetUpgradeWrapper, MagnetUpgradeContainer> RS_MAGNET_TYPE = new UpgradeContainerType<>(MagnetUpgradeContainer::new);

    public static void init(IEventBus bus) {
        ITEMS.register(bus);
        // A RegistryObject's getId only needs the name passed to register, so these ids can be
        // used before the items themselves are created.
        UpgradeContainerRegistry.register(RS_PICKUP_UPGRADE.getId(), RS_PICKUP_TYPE);
        UpgradeContainerRegistry.register(RS_MAGNET_UPGRADE.getId(), RS_MAGNET_TYPE);
        // FMLClientSetupEvent is only posted on the client, so registerTabs and the GUI classes it
        // touches run only there, even though the listener is added on both sides.
        bus.addListener(SophisticatedBackpacksItems::registerTabs);
    }

    // 客户端: 升级设置页(每行4个过滤槽位)
    private static void registerTabs(FMLClientSetupEvent event) {
        // The explicit lambda parameter types fix the generic container type that each tab factory
        // receives. The 4 is the number of filter slots per row.
        UpgradeGuiManager.registerTab(RS_PICKUP_TYPE, (ContentsFilteredUpgradeContainer<PickupUpgradeWrapper> c, Position p, StorageScreenBase<?> s) ->
                new RSPickupUpgradeTab(c, p, s, 4, SBPButtonDefinitions.BACKPACK_CONTENTS_FILTER_TYPE));
        UpgradeGuiManager.registerTab(RS_MAGNET_TYPE, (MagnetUpgradeContainer c, Position p, StorageScreenBase<?> s) ->
                new RSMagnetUpgradeTab(c, p, s, 4, SBPButtonDefinitions.BACKPACK_CONTENTS_FILTER_TYPE));
    }
}
