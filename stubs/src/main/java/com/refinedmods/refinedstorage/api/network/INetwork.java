// Stand-in for Refined Storage: a storage network.
package com.refinedmods.refinedstorage.api.network;

import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.storage.tracker.ItemStorageTracker;
import net.minecraft.world.item.ItemStack;

public interface INetwork {
    ItemStorageTracker getItemStorageTracker();

    ItemStack insertItem(ItemStack stack, int size, Action action);

    ItemStack extractItem(ItemStack stack, int size, Action action);
}
