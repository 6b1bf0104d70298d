package org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.magnet.RSMagnetUpgradeItem;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.pickup.RSPickupUpgradeItem;

/**
 * 精妙背包的RS升级物品注册
 */
public class SophisticatedBackpacksItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "chapter_of_yuusha_3_core");

    // 过滤槽位数量与拾取/磁铁半径（与精妙背包的高级升级一致）
    public static final RegistryObject<RSPickupUpgradeItem> RS_PICKUP_UPGRADE = ITEMS.register("rs_pickup_upgrade",
            () -> new RSPickupUpgradeItem(() -> 16, (storageType, upgrade) -> Integer.MAX_VALUE));
    public static final RegistryObject<RSMagnetUpgradeItem> RS_MAGNET_UPGRADE = ITEMS.register("rs_magnet_upgrade",
            () -> new RSMagnetUpgradeItem(() -> 5, () -> 16, (storageType, upgrade) -> Integer.MAX_VALUE));

    public static void init(IEventBus bus) {
        ITEMS.register(bus);
    }
}
