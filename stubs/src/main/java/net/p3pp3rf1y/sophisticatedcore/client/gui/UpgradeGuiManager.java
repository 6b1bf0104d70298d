// Stand-in for Sophisticated Core: the settings tab factory of each upgrade menu kind (client).
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class UpgradeGuiManager {
    private static final Map<UpgradeContainerType<?, ?>, UpgradeSettingsTabFactory<?>> UPGRADE_SETTINGS_TAB_FACTORIES = new HashMap<>();

    public static <C extends UpgradeContainerBase<?>> void registerTab(UpgradeContainerType<?, C> containerType, UpgradeSettingsTabFactory<C> tabFactory) {
        UPGRADE_SETTINGS_TAB_FACTORIES.put(containerType, tabFactory);
    }

    @SuppressWarnings("unchecked")
    public static <C extends UpgradeContainerBase<?>> UpgradeSettingsTab<C> getTab(C container, Position position, StorageScreenBase<?> screen) {
        return ((UpgradeSettingsTabFactory<C>) UPGRADE_SETTINGS_TAB_FACTORIES.get(container.getType())).create(container, position, screen);
    }

    public interface UpgradeSettingsTabFactory<C> {
        UpgradeSettingsTab<C> create(C container, Position position, StorageScreenBase<?> screen);
    }
}
