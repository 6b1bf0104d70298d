// Stand-in for Touhou Little Maid: the maid, a tamable animal whose hurt posts MaidAttackEvent.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.api.event.MaidAttackEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

public class EntityMaid extends TamableAnimal {
    public EntityMaid(EntityType<EntityMaid> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new MaidAttackEvent(this, source, amount))) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        return null;
    }
}
