// Stand-in for Iron's Spells 'n Spellbooks 3.x: the inscription table screen: the spell book's slots, the selected one, and the Inscribe button.
package io.redspace.ironsspellbooks.gui.inscription_table;

import java.util.ArrayList;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.item.SpellBook;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class InscriptionTableScreen extends AbstractContainerScreen<InscriptionTableMenu> {
    protected ArrayList<SpellSlotInfo> spellSlots = new ArrayList<>();
    private int selectedSpellIndex = -1;
    private boolean isDirty;

    public InscriptionTableScreen(InscriptionTableMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    public void m_181908_() {
        spellSlots.clear();
        if (isSpellBookSlotted()) {
            for (SpellData data : ISpellContainer.get(f_97732_.getSpellBookSlot().m_7993_()).getAllSpells()) {
                spellSlots.add(new SpellSlotInfo(data));
            }
        }
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        onInscription();
        return true;
    }

    private boolean isSpellBookSlotted() {
        return f_97732_.getSpellBookSlot().m_7993_().m_41720_() instanceof SpellBook;
    }

    protected void setSelectedIndex(int index) {
        selectedSpellIndex = index;
        f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, index);
    }

    private void onInscription() {
        if (isSpellBookSlotted() && selectedSpellIndex >= 0 && !spellSlots.get(selectedSpellIndex).hasSpell()) {
            isDirty = true;
            f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, -1);
        }
    }

    class SpellSlotInfo {
        private final SpellData spellData;

        SpellSlotInfo(SpellData spellData) {
            this.spellData = spellData;
        }

        private boolean hasSpell() {
            return spellData != null;
        }
    }
}
