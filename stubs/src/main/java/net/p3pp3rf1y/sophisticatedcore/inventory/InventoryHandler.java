// Stand-in for Sophisticated Core: the slots of a storage.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class InventoryHandler {
    private final NonNullList<ItemStack> stacks;

    public InventoryHandler(int slots) {
        stacks = NonNullList.m_122780_(slots, ItemStack.f_41583_);
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public ItemStack insertItem(ItemStack stack, boolean simulate) {
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < stacks.size() && !rest.m_41619_(); i++) {
            ItemStack in = stacks.get(i);
            if (in.m_41619_() || ItemStack.m_150942_(in, rest)) {
                // Caps a slot at the item's own max stack size, where Sophisticated Core lets
                // stack upgrades raise slot limits above it.
                int moved = Math.min(rest.m_41613_(), rest.m_41741_() - in.m_41613_());
                if (!simulate) {
                    stacks.set(i, rest.m_255036_(in.m_41613_() + moved));
                }
                rest.m_41774_(moved);
            }
        }
        return rest;
    }
}
