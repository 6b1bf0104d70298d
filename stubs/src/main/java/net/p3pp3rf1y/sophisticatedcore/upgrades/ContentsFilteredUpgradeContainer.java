// Stand-in for Sophisticated Core: the menu part of an upgrade with a contents filter.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class ContentsFilteredUpgradeContainer<W extends IContentsFilteredUpgrade> extends UpgradeContainerBase<W> {
    public ContentsFilteredUpgradeContainer(Player player, int upgradeContainerId, W upgradeWrapper, UpgradeContainerType<W, ?> type) {
        super(player, upgradeContainerId, upgradeWrapper, type);
    }

    public ContentsFilterLogic getFilterLogicContainer() {
        return upgradeWrapper.getFilterLogic();
    }
}
