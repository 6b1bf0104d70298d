// Stand-in for Sophisticated Core: an upgrade kind, making the wrapper that runs an upgrade stack in a storage.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.BiFunction;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public class UpgradeType<T> {
    private final BiFunction<IStorageWrapper, ItemStack, T> factory;

    public UpgradeType(BiFunction<IStorageWrapper, ItemStack, T> factory) {
        this.factory = factory;
    }

    public T create(IStorageWrapper storageWrapper, ItemStack upgrade) {
        return factory.apply(storageWrapper, upgrade);
    }
}
