// Stand-in for MoonStone: whether an entity wears a curio.
package com.moonstone.moonstonemod;

import java.util.function.Predicate;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class Handler {
    public static boolean hascurio(Player player, Item item) {
        return wears(player, stack -> stack.m_150930_(item));
    }

    public static boolean wears(Player player, Predicate<ItemStack> filter) {
        return CuriosApi.getCuriosInventory(player).map(inv -> {
            for (ICurioStacksHandler handler : inv.getCurios().values()) {
                for (int i = 0; i < handler.getSlots(); i++) {
                    if (filter.test(handler.getStacks().getStackInSlot(i))) {
                        return true;
                    }
                }
            }
            return false;
        }).orElse(false);
    }
}
