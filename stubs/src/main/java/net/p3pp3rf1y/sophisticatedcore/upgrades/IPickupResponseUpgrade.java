// Stand-in for Sophisticated Core: an upgrade that takes in what its storage's holder picks up.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface IPickupResponseUpgrade {
    ItemStack pickup(Level world, ItemStack stack, boolean simulate);
}
