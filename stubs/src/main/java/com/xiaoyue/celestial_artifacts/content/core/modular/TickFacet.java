// Stand-in for Celestial Artifacts: a facet that runs each tick its curio is worn.
package com.xiaoyue.celestial_artifacts.content.core.modular;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface TickFacet extends IFacet {
    void tick(LivingEntity entity, ItemStack stack);
}
