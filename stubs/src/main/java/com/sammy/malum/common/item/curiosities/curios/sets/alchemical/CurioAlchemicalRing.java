// Stand-in for Malum: the Ring of Alchemical Mastery; picking up a spirit lengthens every active effect.
package com.sammy.malum.common.item.curiosities.curios.sets.alchemical;

import java.util.ArrayList;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import team.lodestar.lodestone.helpers.EntityHelper;

public class CurioAlchemicalRing extends Item {
    public CurioAlchemicalRing(Item.Properties properties) {
        super(properties);
    }

    public void pickupSpirit(LivingEntity collector, double arcaneResonance) {
        for (MobEffectInstance instance : new ArrayList<>(collector.m_21220_())) {
            EntityHelper.extendEffect(instance, collector, (int) (40 * arcaneResonance), 1200);
        }
    }
}
