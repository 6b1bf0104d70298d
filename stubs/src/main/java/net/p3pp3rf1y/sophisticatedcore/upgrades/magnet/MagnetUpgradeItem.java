// Stand-in for Sophisticated Core: the magnet upgrade item.
package net.p3pp3rf1y.sophisticatedcore.upgrades.magnet;

import java.util.function.IntSupplier;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class MagnetUpgradeItem extends UpgradeItemBase {
    public static final UpgradeType<MagnetUpgradeWrapper> TYPE = new UpgradeType<>(MagnetUpgradeWrapper::new);
    private final IntSupplier radius;
    private final IntSupplier filterSlotCount;

    public MagnetUpgradeItem(IntSupplier radius, IntSupplier filterSlotCount, IUpgradeCountLimitConfig upgradeTypeLimitConfig) {
        super(upgradeTypeLimitConfig);
        this.radius = radius;
        this.filterSlotCount = filterSlotCount;
    }

    public int getRadius() {
        return radius.getAsInt();
    }

    public int getFilterSlotCount() {
        return filterSlotCount.getAsInt();
    }

    @Override
    public UpgradeType<MagnetUpgradeWrapper> getType() {
        return TYPE;
    }
}
