// Stand-in for Extra Arrows: the flint lightning arrow, which calls lightning where it hits.
package com.morearrows.specialarrowentities.lightning;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class FlintLightningArrowEntity extends AbstractArrow {
    public FlintLightningArrowEntity(EntityType<? extends FlintLightningArrowEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
        m_9236_().effects.add("lightning " + hit.m_82450_());
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }
}
