/*
 * Wraps the death-procedure call inside the Shelterer entity's die method so that it runs only on
 * the server and at most once per entity instance. Client-side calls return before the flag is
 * read, so they neither run the procedure nor mark it as done.
 */
package org.calnono.chapterofyuusha3.mixin.stalwartdungeons;

import net.mcreator.stalwartdungeons.entity.SheltererEntity;
import net.mcreator.stalwartdungeons.procedures.SheltererEntityDiesProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SheltererEntity.class)
public class SheltererEntityMixin {
    @Unique
    private boolean chapter_of_yuusha_3_core$isDie = false;

    @Redirect(method = "die", at = @At(value = "INVOKE",
            target = "Lnet/mcreator/stalwartdungeons/procedures/SheltererEntityDiesProcedure;execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V",
            remap = false))
    private void onExecute(LevelAccessor world,
                           double x,
                           double y,
                           double z,
                           Entity entity) {
        if (world.m_5776_()) {
            return;
        }
        // The flag is set only after the procedure returns and is never cleared, so any later die
        // call on this instance skips the procedure.
        if (!chapter_of_yuusha_3_core$isDie) {
            SheltererEntityDiesProcedure.execute(world, x, y, z, entity);
            chapter_of_yuusha_3_core$isDie = true;
        }
    }
}
