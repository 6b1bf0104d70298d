/*
 * Extends IFacet with one hook, cy3$overrideOtherStackedOnMe. It takes two item stacks, a slot, a
 * click action, a player and a SlotAccess, and returns a boolean whose meaning each implementation
 * defines.
 */
package org.calnono.chapterofyuusha3.comm.compat.celestial_artifacts;

import com.xiaoyue.celestial_artifacts.content.core.modular.IFacet;

import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public interface StackingFacet extends IFacet {

    boolean cy3$overrideOtherStackedOnMe(@NotNull ItemStack self, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess access);

}
