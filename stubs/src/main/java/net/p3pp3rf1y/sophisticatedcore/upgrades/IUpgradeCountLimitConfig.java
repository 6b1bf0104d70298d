// Stand-in for Sophisticated Core: how many of an upgrade a storage may hold.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface IUpgradeCountLimitConfig {
    int getMaxUpgradesPerStorage(String storageType, ResourceLocation upgradeRegistryName);
}
