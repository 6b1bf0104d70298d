/*
 * Client GUI tab for the rs_magnet upgrade that reuses MagnetUpgradeTab with rs_magnet title and
 * tooltip translations. Its filter control is set to the advanced filter variant.
 */
package org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.magnet;

import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ButtonDefinition;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.TranslationHelper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterControl;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.magnet.MagnetUpgradeContainer;
import net.p3pp3rf1y.sophisticatedcore.upgrades.magnet.MagnetUpgradeTab;

public class RSMagnetUpgradeTab extends MagnetUpgradeTab {
    public RSMagnetUpgradeTab(MagnetUpgradeContainer upgradeContainer, Position position, StorageScreenBase<?> screen, int slotsPerRow, ButtonDefinition.Toggle<ContentsFilterType> contentsFilterButton) {
        super(upgradeContainer, position, screen, TranslationHelper.INSTANCE.translUpgrade("rs_magnet"), TranslationHelper.INSTANCE.translUpgradeTooltip("rs_magnet"));
        // Runs after super returns. It assigns filterLogicControl an Advanced
        // ContentsFilterControl registered through addHideableChild, placed 3 right and 44 down
        // from the tab origin, so a tab at (100, 50) puts it at (103, 94); slotsPerRow and
        // contentsFilterButton pass through unchanged.
        filterLogicControl = addHideableChild(new ContentsFilterControl.Advanced(screen, new Position(this.x + 3, this.y + 44), this.getContainer().getFilterLogicContainer(), slotsPerRow, contentsFilterButton));
    }
}
