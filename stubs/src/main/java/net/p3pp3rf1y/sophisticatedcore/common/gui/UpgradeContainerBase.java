// Stand-in for Sophisticated Core: the menu part of an upgrade in a storage's screen.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import net.minecraft.world.entity.player.Player;

public abstract class UpgradeContainerBase<W> {
    protected final W upgradeWrapper;
    private final UpgradeContainerType<W, ?> type;

    protected UpgradeContainerBase(Player player, int upgradeContainerId, W upgradeWrapper, UpgradeContainerType<W, ?> type) {
        this.upgradeWrapper = upgradeWrapper;
        this.type = type;
    }

    public UpgradeContainerType<W, ?> getType() {
        return type;
    }
}
