// Stand-in for Sophisticated Core: the menu part of a magnet upgrade.
package net.p3pp3rf1y.sophisticatedcore.upgrades.magnet;

import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilteredUpgradeContainer;

public class MagnetUpgradeContainer extends ContentsFilteredUpgradeContainer<MagnetUpgradeWrapper> {
    public MagnetUpgradeContainer(Player player, int upgradeContainerId, MagnetUpgradeWrapper upgradeWrapper, UpgradeContainerType<MagnetUpgradeWrapper, MagnetUpgradeContainer> type) {
        super(player, upgradeContainerId, upgradeWrapper, type);
    }
}
