// Stand-in for Refined Storage: who last changed each item in a network's storage.
package com.refinedmods.refinedstorage.apiimpl.storage.tracker;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemStorageTracker {
    private final Map<Item, String> changes = new HashMap<>();

    public void changed(Player player, ItemStack stack) {
        changes.put(stack.m_41720_(), player.m_7755_().getString());
    }
}
