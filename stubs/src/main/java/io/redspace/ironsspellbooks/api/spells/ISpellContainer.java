// Stand-in for Iron's Spells 'n Spellbooks 3.x: the spells inscribed on a stack, kept in its NBT.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.capabilities.magic.SpellContainer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    static ISpellContainer create(int maxSpells, boolean spellWheel, boolean mustEquip) {
        return new SpellContainer(maxSpells, spellWheel, mustEquip);
    }

    static ISpellContainer get(ItemStack stack) {
        SpellContainer container = new SpellContainer();
        if (isSpellContainer(stack)) {
            container.deserializeNBT(stack.m_41783_().m_128469_(SpellContainer.SPELL_SLOT_CONTAINER));
        }
        return container;
    }

    static boolean isSpellContainer(ItemStack stack) {
        return stack != null && stack.m_41783_() != null && stack.m_41783_().m_128441_(SpellContainer.SPELL_SLOT_CONTAINER);
    }

    SpellData[] getAllSpells();

    default SpellData getSpellAtIndex(int index) {
        return getAllSpells()[index];
    }

    boolean addSpellAtIndex(AbstractSpell spell, int level, int index, boolean locked, ItemStack stack);

    void save(ItemStack stack);

    CompoundTag serializeNBT();

    void deserializeNBT(CompoundTag tag);
}
