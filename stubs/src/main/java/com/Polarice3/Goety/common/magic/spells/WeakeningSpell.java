// Stand-in for Goety: the Weakening spell: weakens non-allies around the caster.
package com.Polarice3.Goety.common.magic.spells;

import com.Polarice3.Goety.common.magic.Spell;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.utils.MathHelper;
import com.Polarice3.Goety.utils.MobUtil;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class WeakeningSpell extends Spell {
    public void SpellResult(ServerLevel worldIn, LivingEntity caster, ItemStack staff, SpellStat spellStat) {
        for (LivingEntity target : worldIn.m_45976_(LivingEntity.class, caster.m_20191_().m_82400_(spellStat.getRadius()))) {
            if (!MobUtil.areAllies(caster, target)) {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, MathHelper.secondsToTicks(spellStat.getDuration()), spellStat.getPotency()));
            }
        }
        playSound(worldIn, caster, 1.0F, 1.0F);
    }
}
