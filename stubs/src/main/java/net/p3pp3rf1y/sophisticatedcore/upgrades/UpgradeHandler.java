// Stand-in for Sophisticated Core: the upgrade slots of a storage and the wrappers of what they hold.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public class UpgradeHandler {
    private final IStorageWrapper storageWrapper;
    private final NonNullList<ItemStack> stacks;

    public UpgradeHandler(int slots, IStorageWrapper storageWrapper) {
        this.storageWrapper = storageWrapper;
        this.stacks = NonNullList.m_122780_(slots, ItemStack.f_41583_);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    public <T> List<T> getTypeWrappers(UpgradeType<T> type) {
        // Makes new wrappers on each call, while Sophisticated Core keeps its wrappers cached
        // until the upgrade slots change.
        return stacks.stream().filter(s -> s.m_41720_() instanceof IUpgradeItem item && item.getType() == type).map(s -> type.create(storageWrapper, s)).toList();
    }

    public <T> List<T> getWrappersThatImplement(Class<T> clazz) {
        return stacks.stream().filter(s -> s.m_41720_() instanceof IUpgradeItem)
                .map(s -> ((IUpgradeItem) s.m_41720_()).getType().create(storageWrapper, s)).filter(clazz::isInstance).map(clazz::cast).toList();
    }
}
