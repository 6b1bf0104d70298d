// Stand-in for Minecraft 1.20.1: a crafting result slot.
package net.minecraft.world.inventory;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    public ResultSlot(Supplier<ItemStack> getter, Consumer<ItemStack> setter) {
        super(getter, setter);
    }
}
