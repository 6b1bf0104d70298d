// Stand-in for Stalwart Dungeons: when the Shelterer dies, it drops its axe.
package net.mcreator.stalwartdungeons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SheltererEntityDiesProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (world instanceof Level level) {
            level.m_7967_(new ItemEntity(level, x, y, z, new ItemStack(Items.f_41911_)));
        }
    }
}
