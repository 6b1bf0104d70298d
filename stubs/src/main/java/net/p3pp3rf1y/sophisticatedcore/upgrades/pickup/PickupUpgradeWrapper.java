// Stand-in for Sophisticated Core: a pickup upgrade at work; what the holder picks up goes into the storage.
package net.p3pp3rf1y.sophisticatedcore.upgrades.pickup;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IContentsFilteredUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IPickupResponseUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public class PickupUpgradeWrapper extends UpgradeWrapperBase<PickupUpgradeWrapper, PickupUpgradeItem> implements IPickupResponseUpgrade, IContentsFilteredUpgrade {
    public PickupUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade) {
        super(storageWrapper, upgrade);
    }

    @Override
    public ContentsFilterLogic getFilterLogic() {
        return new ContentsFilterLogic(upgrade, false);
    }

    @Override
    public ItemStack pickup(Level world, ItemStack stack, boolean simulate) {
        if (!getFilterLogic().matchesFilter(stack)) {
            return stack;
        }
        return storageWrapper.getInventoryForUpgradeProcessing().insertItem(stack, simulate);
    }
}
