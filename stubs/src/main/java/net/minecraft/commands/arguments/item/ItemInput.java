// Stand-in for Minecraft 1.20.1: a parsed item (and NBT) argument.
package net.minecraft.commands.arguments.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemInput {
    private final Item item;
    private final CompoundTag tag;

    public ItemInput(Item item, CompoundTag tag) {
        this.item = item;
        this.tag = tag;
    }

    /**
     * Ignores allowOversize, where Minecraft rejects counts above max stack size.
     */
    public ItemStack m_120980_(int count, boolean allowOversize) {
        ItemStack stack = new ItemStack(item, count);
        if (tag != null) {
            stack.m_41751_(tag.m_6426_());
        }
        return stack;
    }
}
