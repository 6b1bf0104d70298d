// Stand-in for Sophisticated Core: the kind of an upgrade's menu part, making it for an upgrade wrapper.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import net.minecraft.world.entity.player.Player;

public class UpgradeContainerType<W, C extends UpgradeContainerBase<W>> {
    private final IFactory<W, C> factory;

    public UpgradeContainerType(IFactory<W, C> factory) {
        this.factory = factory;
    }

    public C create(Player player, int containerId, W wrapper) {
        return factory.create(player, containerId, wrapper, this);
    }

    public interface IFactory<W, C extends UpgradeContainerBase<W>> {
        C create(Player player, int containerId, W wrapper, UpgradeContainerType<W, C> type);
    }
}
