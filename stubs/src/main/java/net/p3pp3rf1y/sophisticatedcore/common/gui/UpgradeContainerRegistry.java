// Stand-in for Sophisticated Core: the menu part kind of each upgrade item.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public class UpgradeContainerRegistry {
    private static final Map<ResourceLocation, UpgradeContainerType<?, ?>> UPGRADE_CONTAINERS = new HashMap<>();

    public static void register(ResourceLocation upgradeName, UpgradeContainerType<?, ?> containerType) {
        UPGRADE_CONTAINERS.put(upgradeName, containerType);
    }

    @SuppressWarnings("unchecked")
    public static <W extends UpgradeWrapperBase<?, ?>> Optional<UpgradeContainerBase<W>> instantiateContainer(Player player, int containerId, W wrapper) {
        UpgradeContainerType<W, ?> type = (UpgradeContainerType<W, ?>) UPGRADE_CONTAINERS.get(ForgeRegistries.ITEMS.getKey(wrapper.getUpgradeStack().m_41720_()));
        return Optional.ofNullable(type).map(t -> t.create(player, containerId, wrapper));
    }
}
