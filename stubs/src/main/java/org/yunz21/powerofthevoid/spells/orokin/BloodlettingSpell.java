// Stand-in for Power of the Void: Bloodletting, which trades the caster's health for mana.
package org.yunz21.powerofthevoid.spells.orokin;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BloodlettingSpell extends AbstractSpell {
    public BloodlettingSpell() {
        baseManaCost = 0;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return new ResourceLocation("power_of_the_void", "bloodletting");
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        entity.m_6469_(entity.m_269291_().m_269264_(), 4.0F);
        manaAdd(spellLevel, playerMagicData);
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }

    public void manaAdd(int spellLevel, MagicData playerMagicData) {
        playerMagicData.addMana(20 * spellLevel);
    }
}
