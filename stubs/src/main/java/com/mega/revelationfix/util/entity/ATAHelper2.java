// Stand-in for RevelationFix: whether an entity bears the Odamane (the "halo of the end"): a player wearing its helmet; anything else does not.
package com.mega.revelationfix.util.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class ATAHelper2 {
    public static boolean hasOdamane(LivingEntity entity) {
        if (!(entity instanceof Player)) {
            return false;
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(entity.m_6844_(EquipmentSlot.HEAD).m_41720_());
        return id != null && id.toString().equals("revelationfix:odamane");
    }
}
