// Stand-in for Sophisticated Core: the settings tab of a magnet upgrade.
package net.p3pp3rf1y.sophisticatedcore.upgrades.magnet;

import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class MagnetUpgradeTab extends UpgradeSettingsTab<MagnetUpgradeContainer> {
    protected MagnetUpgradeTab(MagnetUpgradeContainer upgradeContainer, Position position, StorageScreenBase<?> screen, Component tabLabel, Component closedTooltip) {
        super(upgradeContainer, position, screen, tabLabel, closedTooltip);
    }
}
