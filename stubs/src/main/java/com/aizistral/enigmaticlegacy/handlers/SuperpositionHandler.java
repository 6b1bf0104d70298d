// Stand-in for Enigmatic Legacy: helpers: the curses a player bears and its worn curios.
package com.aizistral.enigmaticlegacy.handlers;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.CuriosApi;

public class SuperpositionHandler {
    public static int getCurseAmount(Player player) {
        List<ItemStack> worn = curios(player);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            worn.add(player.m_6844_(slot));
        }
        int curses = 0;
        for (ItemStack stack : worn) {
            for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.getValues()) {
                if (enchantment.m_6589_() && stack.getEnchantmentLevel(enchantment) > 0) {
                    curses++;
                }
            }
        }
        return curses;
    }

    public static ItemStack getCurioStack(LivingEntity entity, Item item) {
        return curios(entity).stream().filter(s -> s.m_41720_() == item).findFirst().orElse(ItemStack.f_41583_);
    }

    private static List<ItemStack> curios(LivingEntity entity) {
        List<ItemStack> worn = new ArrayList<>();
        CuriosApi.getCuriosInventory(entity).ifPresent(inv -> inv.getCurios().values().forEach(h -> {
            for (int i = 0; i < h.getStacks().getSlots(); i++) {
                worn.add(h.getStacks().getStackInSlot(i));
            }
        }));
        return worn;
    }
}
