// Stand-in for Iron's Spells 'n Spellbooks 3.x: the spell slots of a container.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class SpellContainer implements ISpellContainer {
    public static final String SPELL_SLOT_CONTAINER = "ISB_Spells";
    private SpellData[] slots;
    private boolean spellWheel;
    private boolean mustEquip;

    public SpellContainer() {
        this(0, false, false);
    }

    public SpellContainer(int maxSpells, boolean spellWheel, boolean mustEquip) {
        this.slots = new SpellData[maxSpells];
        this.spellWheel = spellWheel;
        this.mustEquip = mustEquip;
    }

    @Override
    public SpellData[] getAllSpells() {
        return slots;
    }

    @Override
    public boolean addSpellAtIndex(AbstractSpell spell, int level, int index, boolean locked, ItemStack stack) {
        if (index < 0 || index >= slots.length || slots[index] != null) {
            return false;
        }
        slots[index] = new SpellData(spell, level, locked);
        if (stack != null) {
            save(stack);
        }
        return true;
    }

    @Override
    public void save(ItemStack stack) {
        stack.m_41784_().m_128365_(SPELL_SLOT_CONTAINER, serializeNBT());
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("maxSpells", slots.length);
        tag.m_128379_("mustEquip", mustEquip);
        tag.m_128379_("spellWheel", spellWheel);
        ListTag list = new ListTag();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                CompoundTag entry = new CompoundTag();
                entry.m_128359_("id", slots[i].getSpell().getSpellId());
                entry.m_128405_("level", slots[i].getLevel());
                entry.m_128379_("locked", slots[i].isLocked());
                entry.m_128405_("index", i);
                list.add(entry);
            }
        }
        tag.m_128365_("data", list);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        slots = new SpellData[tag.m_128451_("maxSpells")];
        mustEquip = tag.m_128471_("mustEquip");
        spellWheel = tag.m_128471_("spellWheel");
        ListTag list = tag.m_128437_("data", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            AbstractSpell spell = SpellRegistry.getSpell(entry.m_128461_("id"));
            int index = entry.m_128451_("index");
            if (spell != null && index >= 0 && index < slots.length) {
                slots[index] = new SpellData(spell, entry.m_128451_("level"), entry.m_128471_("locked"));
            }
        }
    }
}
