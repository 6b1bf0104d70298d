/*
 * Event carrying a player, an item stack and a slot index, with its own mutable cancel flag for
 * listeners to set.
 */
package org.calnono.chapterofyuusha3.api.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class PlayerContainerAddItemEvent extends Event {

    private final Player player;
    private final ItemStack stack;
    private final int slot;
    private boolean canceled = false;

    public PlayerContainerAddItemEvent(final Player player, ItemStack stack, int slot) {
        this.player = player;
        this.stack = stack;
        this.slot = slot;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        this.canceled = cancel;
    }

    public Player getPlayer() {
        return this.player;
    }

    /**
     * Returns a copy, so listeners can inspect the stack without changing it; getItemStack hands
     * back the stored reference itself.
     */
    public ItemStack getItemStackByCopy() {
        return this.stack.m_41777_();
    }

    public ItemStack getItemStack() {
        return this.stack;
    }

    public int getSlot() {
        return this.slot;
    }
}
