// Stand-in for Goety: a player's soul energy, and the souls a kill gives.
package com.Polarice3.Goety.utils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SEHelper {
    private static final String SOUL_ENERGY = "goety:soul_energy";

    public static int getSoulGiven(LivingEntity victim) {
        return Math.max(1, (int) (victim.m_21233_() / 4));
    }

    public static int getSESouls(Player player) {
        return player.getPersistentData().m_128451_(SOUL_ENERGY);
    }

    public static void increaseSESouls(Player player, int souls) {
        player.getPersistentData().m_128405_(SOUL_ENERGY, getSESouls(player) + souls);
    }
}
