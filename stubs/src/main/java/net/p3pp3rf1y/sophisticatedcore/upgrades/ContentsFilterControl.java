// Stand-in for Sophisticated Core: the filter part of an upgrade tab.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ButtonDefinition;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class ContentsFilterControl {
    public final Position position;
    public final ContentsFilterLogic filter;
    public final int slotsPerRow;

    protected ContentsFilterControl(Position position, ContentsFilterLogic filter, int slotsPerRow) {
        this.position = position;
        this.filter = filter;
        this.slotsPerRow = slotsPerRow;
    }

    public static class Advanced extends ContentsFilterControl {
        public final ButtonDefinition.Toggle<ContentsFilterType> filterButton;

        public Advanced(StorageScreenBase<?> screen, Position position, ContentsFilterLogic filter, int slotsPerRow, ButtonDefinition.Toggle<ContentsFilterType> filterButton) {
            super(position, filter, slotsPerRow);
            this.filterButton = filterButton;
        }
    }
}
