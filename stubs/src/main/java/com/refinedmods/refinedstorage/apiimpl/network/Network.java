// Stand-in for Refined Storage: a network whose storage keeps every item inserted.
package com.refinedmods.refinedstorage.apiimpl.network;

import java.util.ArrayList;
import java.util.List;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.storage.tracker.ItemStorageTracker;
import net.minecraft.world.item.ItemStack;

public class Network implements INetwork {
    private final List<ItemStack> stored = new ArrayList<>();
    private final ItemStorageTracker tracker = new ItemStorageTracker();

    @Override
    public ItemStorageTracker getItemStorageTracker() {
        return tracker;
    }

    private ItemStack find(ItemStack stack) {
        return stored.stream().filter(s -> ItemStack.m_150942_(s, stack)).findFirst().orElse(ItemStack.f_41583_);
    }

    @Override
    public ItemStack insertItem(ItemStack stack, int size, Action action) {
        if (action == Action.PERFORM) {
            ItemStack present = find(stack);
            if (present.m_41619_()) {
                stored.add(stack.m_255036_(size));
            } else {
                present.m_41769_(size);
            }
        }
        // Storage never fills, so the remainder is always empty, unlike Refined Storage, which
        // returns what did not fit.
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack extractItem(ItemStack stack, int size, Action action) {
        ItemStack present = find(stack);
        return action == Action.PERFORM ? present.m_41620_(size) : present.m_255036_(Math.min(size, present.m_41613_()));
    }
}
