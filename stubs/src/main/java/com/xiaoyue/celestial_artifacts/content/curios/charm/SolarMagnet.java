// Stand-in for Celestial Artifacts: the Solar Magnet charm, which pulls nearby dropped items to its wearer.
package com.xiaoyue.celestial_artifacts.content.curios.charm;

import com.xiaoyue.celestial_artifacts.content.core.modular.TickFacet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class SolarMagnet implements TickFacet {
    @Override
    public void tick(LivingEntity entity, ItemStack stack) {
        for (ItemEntity item : entity.m_9236_().m_45976_(ItemEntity.class, entity.m_20191_().m_82400_(8))) {
            item.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        }
    }
}
