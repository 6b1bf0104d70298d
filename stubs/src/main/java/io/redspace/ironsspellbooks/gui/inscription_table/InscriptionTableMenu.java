// Stand-in for Iron's Spells 'n Spellbooks 3.x: the inscription table menu: the player's 36 slots, then spell book, scroll and result.
package io.redspace.ironsspellbooks.gui.inscription_table;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class InscriptionTableMenu extends AbstractContainerMenu {
    private final NonNullList<ItemStack> table = NonNullList.m_122780_(3, ItemStack.f_41583_);

    public InscriptionTableMenu(int containerId, Inventory inventory) {
        super(containerId);
        for (int i = 0; i < 36; i++) {
            int index = i;
            m_38897_(new Slot(() -> inventory.f_35974_.get(index), stack -> inventory.f_35974_.set(index, stack)));
        }
        for (int i = 0; i < 3; i++) {
            int index = i;
            m_38897_(new Slot(() -> table.get(index), stack -> table.set(index, stack)));
        }
    }

    public Slot getSpellBookSlot() {
        return f_38839_.get(36);
    }

    public Slot getScrollSlot() {
        return f_38839_.get(37);
    }
}
