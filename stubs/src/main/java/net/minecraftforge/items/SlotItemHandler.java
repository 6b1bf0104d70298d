// Stand-in for Forge: a menu slot backed by an item handler (modded slots such as curios).
package net.minecraftforge.items;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    public SlotItemHandler(Supplier<ItemStack> getter, Consumer<ItemStack> setter) {
        super(getter, setter);
    }
}
