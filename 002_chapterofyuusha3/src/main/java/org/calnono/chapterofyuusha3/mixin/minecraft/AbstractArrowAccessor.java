/*
 * Opens two AbstractArrow members to other code: an invoker calling getPickupItem, named
 * getPickupItemAssets here, and a getter that returns the field's own piercedAndKilledEntities
 * list rather than a copy.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * @ClassName AbstractArrowAccessor
 */
@Mixin(AbstractArrow.class)
public interface AbstractArrowAccessor {
    @Invoker("getPickupItem")
    ItemStack getPickupItemAssets();

    @Accessor("piercedAndKilledEntities")
    List<Entity> getPiercedAndKilledEntities();
}
