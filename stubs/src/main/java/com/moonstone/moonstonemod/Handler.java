// Stand-in for MoonStone: whether an entity wears a curio.
package com.moonstone.moonstonemod;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class Handler {
    public static boolean hascurio(Player player, Item item) {
        return CuriosApi.getCuriosInventory(player).map(inv -> {
            for (ICurioStacksHandler handler : inv.getCurios().values()) {
                for (int i = 0; i < handler.getSlots(); i++) {
                    if (handler.getStacks().getStackInSlot(i).m_150930_(item)) {
                        return true;
                    }
                }
            }
            return false;
        }).orElse(false);
    }
}
