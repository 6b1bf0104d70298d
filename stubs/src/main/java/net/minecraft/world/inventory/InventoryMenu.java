// Stand-in for Minecraft 1.20.1: the player's own inventory screen.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(0);
        // No crafting slots here, so slot ids differ from the game's.
        for (NonNullList<ItemStack> list : java.util.List.of(inventory.f_35975_, inventory.f_35974_, inventory.f_35976_)) {
            for (int i = 0; i < list.size(); i++) {
                int index = i;
                m_38897_(new Slot(() -> list.get(index), stack -> list.set(index, stack)));
            }
        }
    }
}
