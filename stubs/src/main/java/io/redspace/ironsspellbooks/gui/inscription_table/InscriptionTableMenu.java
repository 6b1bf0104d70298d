// Stand-in for Iron's Spells 'n Spellbooks 3.x: the inscription table's menu: the player's 36 slots, then the spell book, the scroll and the result slot; button id >= 0 selects a spell slot, a negative one inscribes the scroll.
package io.redspace.ironsspellbooks.gui.inscription_table;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.item.Scroll;
import io.redspace.ironsspellbooks.item.SpellBook;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class InscriptionTableMenu extends AbstractContainerMenu {
    private final ItemStack[] stacks = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private final Slot scrollSlot;
    private final Slot spellBookSlot;
    private int selectedSpellIndex = -1;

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
                return stack.m_41720_() instanceof SpellBook;
            }
        });
        m_38897_(scrollSlot);
        m_38897_(resultSlot);
    }

    @Override
    public boolean m_6366_(Player player, int id) {
        if (id >= 0) {
            selectedSpellIndex = id;
            return true;
        }
        ItemStack scroll = scrollSlot.m_7993_();
        ItemStack book = spellBookSlot.m_7993_();
        if (!ISpellContainer.isSpellContainer(scroll)) {
            return false;
        }
        SpellData spell = ISpellContainer.get(scroll).getSpellAtIndex(0);
        if (ISpellContainer.get(book).addSpellAtIndex(spell.getSpell(), spell.getLevel(), selectedSpellIndex, false, book)) {
            scroll.m_41774_(1);
        }
        return true;
    }

    public Slot getSpellBookSlot() {
        return spellBookSlot;
    }

    public Slot getScrollSlot() {
        return scrollSlot;
    }
}
