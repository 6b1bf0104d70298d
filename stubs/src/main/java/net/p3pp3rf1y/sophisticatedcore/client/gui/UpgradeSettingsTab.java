// Stand-in for Sophisticated Core: an upgrade's settings tab on a storage's screen, with its label and parts.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ContentsFilterControl;

public abstract class UpgradeSettingsTab<C> {
    private final C upgradeContainer;
    protected final int x;
    protected final int y;
    public final Component tabLabel;
    public final Component closedTooltip;
    public final List<Object> children = new ArrayList<>();
    protected ContentsFilterControl filterLogicControl;

    protected UpgradeSettingsTab(C upgradeContainer, Position position, StorageScreenBase<?> screen, Component tabLabel, Component closedTooltip) {
        this.upgradeContainer = upgradeContainer;
        this.x = position.x();
        this.y = position.y();
        this.tabLabel = tabLabel;
        this.closedTooltip = closedTooltip;
    }

    protected C getContainer() {
        return upgradeContainer;
    }

    protected <T> T addHideableChild(T child) {
        children.add(child);
        return child;
    }
}
