// Stand-in for Touhou Little Maid: a maid's bauble slots; only bound baubles go in.
package com.github.tartaricacid.touhoulittlemaid.inventory.handler;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;
import com.github.tartaricacid.touhoulittlemaid.item.bauble.BaubleManager;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class BaubleItemHandler extends ItemStackHandler {
    private final IMaidBauble[] baubles;

    public BaubleItemHandler(int size) {
        super(size);
        baubles = new IMaidBauble[size];
    }

    @Override
    protected void onContentsChanged(int slot) {
        baubles[slot] = BaubleManager.getBauble(getStackInSlot(slot));
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return BaubleManager.getBauble(stack) != null;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (!isItemValid(slot, stack)) {
            return stack;
        }
        return super.insertItem(slot, stack, simulate);
    }

    public IMaidBauble getBaubleInSlot(int slot) {
        return baubles[slot];
    }
}
