// Stand-in for Sophisticated Core: the base of upgrade items.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.List;
import net.minecraft.world.item.Item;

public abstract class UpgradeItemBase extends Item implements IUpgradeItem {
    private final IUpgradeCountLimitConfig upgradeTypeLimitConfig;

    protected UpgradeItemBase(IUpgradeCountLimitConfig upgradeTypeLimitConfig) {
        super(new Item.Properties());
        this.upgradeTypeLimitConfig = upgradeTypeLimitConfig;
    }

    public int getMaxUpgradesPerStorage(String storageType) {
        // Passes null as the upgrade's registry name, where Sophisticated Core passes this item's
        // id.
        return upgradeTypeLimitConfig.getMaxUpgradesPerStorage(storageType, null);
    }

    @Override
    public List<UpgradeConflictDefinition> getUpgradeConflicts() {
        return List.of();
    }
}
