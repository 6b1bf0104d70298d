// Stand-in for Sophisticated Backpacks: a backpack stack's storage (27 slots) and upgrade slots (3).
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

public class BackpackWrapper implements IStorageWrapper {
    private static final Map<ItemStack, BackpackWrapper> WRAPPERS = new WeakHashMap<>();
    /**
     * Slot counts are fixed here, whereas the real backpack's inventory and upgrade slots depend
     * on its tier.
     */
    private final InventoryHandler inventory = new InventoryHandler(27);
    private final UpgradeHandler upgradeHandler = new UpgradeHandler(3, this);

    public static BackpackWrapper fromData(ItemStack backpack) {
        return WRAPPERS.computeIfAbsent(backpack, b -> new BackpackWrapper());
    }

    @Override
    public UpgradeHandler getUpgradeHandler() {
        return upgradeHandler;
    }

    @Override
    public InventoryHandler getInventoryForUpgradeProcessing() {
        return inventory;
    }
}
