// Stand-in for Sophisticated Core: an upgrade stack at work in a storage.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public abstract class UpgradeWrapperBase<W, T extends UpgradeItemBase> {
    protected final IStorageWrapper storageWrapper;
    protected final ItemStack upgrade;
    protected final T upgradeItem;

    @SuppressWarnings("unchecked")
    protected UpgradeWrapperBase(IStorageWrapper storageWrapper, ItemStack upgrade) {
        this.storageWrapper = storageWrapper;
        this.upgrade = upgrade;
        this.upgradeItem = (T) upgrade.m_41720_();
    }

    public ItemStack getUpgradeStack() {
        return upgrade;
    }
}
