// Stand-in for Goety: a focus spell.
package com.Polarice3.Goety.common.magic;

import com.Polarice3.Goety.init.ModSounds;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class Spell {
    public SoundEvent CastingSound() {
        return ModSounds.CAST_SPELL.get();
    }

    public void playSound(ServerLevel level, LivingEntity caster, float volume, float pitch) {
        level.m_6263_(null, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), CastingSound(), SoundSource.PLAYERS, volume, pitch);
    }
}
