// Stand-in for Sophisticated Core: a void upgrade at work; its filter (an allow list until set otherwise) says what is voided.
package net.p3pp3rf1y.sophisticatedcore.upgrades.voiding;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IContentsFilteredUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public class VoidUpgradeWrapper extends UpgradeWrapperBase<VoidUpgradeWrapper, VoidUpgradeItem> implements IContentsFilteredUpgrade {
    public VoidUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade) {
        super(storageWrapper, upgrade);
    }

    @Override
    public ContentsFilterLogic getFilterLogic() {
        return new ContentsFilterLogic(upgrade, true);
    }
}
