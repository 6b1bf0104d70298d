// Stand-in for Iron's Spells 'n Spellbooks 3.x: the inscription table's menu: the player's 36 slots, then the spell book, the scroll and the result slot.
package io.redspace.ironsspellbooks.gui.inscription_table;

import io.redspace.ironsspellbooks.api.item.ISpellbook;
import io.redspace.ironsspellbooks.item.Scroll;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class InscriptionTableMenu extends AbstractContainerMenu {
    private final ItemStack[] stacks = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private final Slot scrollSlot;
    private final Slot spellBookSlot;

    public InscriptionTableMenu(int containerId, Inventory inventory) {
        super(containerId);
        for (int i = 0; i < inventory.f_35974_.size(); i++) {
            int index = i;
            m_38897_(new Slot(() -> inventory.f_35974_.get(index), stack -> inventory.f_35974_.set(index, stack)));
        }
        scrollSlot = new Slot(() -> stacks[1], s -> stacks[1] = s) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() instanceof Scroll;
            }
        };
        Slot resultSlot = new Slot(() -> stacks[2], s -> stacks[2] = s) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        };
        spellBookSlot = m_38897_(new Slot(() -> stacks[0], s -> stacks[0] = s) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() instanceof ISpellbook;
            }
        });
        m_38897_(scrollSlot);
        m_38897_(resultSlot);
    }

    public Slot getSpellBookSlot() {
        return spellBookSlot;
    }

    public Slot getScrollSlot() {
        return scrollSlot;
    }
}
