// Stand-in for Iron's Spells 'n Spellbooks 3.x: an item that sets up its own spell container.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.world.item.ItemStack;

public interface IPresetSpellContainer {
    void initializeSpellContainer(ItemStack itemStack);
}
