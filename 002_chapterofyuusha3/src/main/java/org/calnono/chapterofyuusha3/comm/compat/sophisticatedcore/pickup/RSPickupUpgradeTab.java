/*
 * GUI tab for the rs_pickup upgrade that builds on PickupUpgradeTab with rs_pickup translations.
 * It then installs an advanced contents filter control bound to the container's filter logic.
 */
package org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.pickup;

import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ButtonDefinition;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.TranslationHelper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterControl;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilteredUpgradeContainer;
import net.p3pp3rf1y.sophisticatedcore.upgrades.pickup.PickupUpgradeTab;
import net.p3pp3rf1y.sophisticatedcore.upgrades.pickup.PickupUpgradeWrapper;

public class RSPickupUpgradeTab extends PickupUpgradeTab {
    public RSPickupUpgradeTab(ContentsFilteredUpgradeContainer<PickupUpgradeWrapper> upgradeContainer, Position position, StorageScreenBase<?> screen, int slotsPerRow, ButtonDefinition.Toggle<ContentsFilterType> contentsFilterButton) {
        super(upgradeContainer, position, screen, TranslationHelper.INSTANCE.translUpgrade("rs_pickup"), TranslationHelper.INSTANCE.translUpgradeTooltip("rs_pickup"));
        // Assigned after the parent constructor finishes, using this.x and this.y. The control
        // sits 3 right and 24 down, 20 higher than in the magnet tab; with the tab at (100, 50) it
        // lands at (103, 74). addHideableChild registers the control, and its return value becomes
        // filterLogicControl.
        filterLogicControl = addHideableChild(new ContentsFilterControl.Advanced(screen, new Position(this.x + 3, this.y + 24), this.getContainer().getFilterLogicContainer(), slotsPerRow, contentsFilterButton));
    }
}
