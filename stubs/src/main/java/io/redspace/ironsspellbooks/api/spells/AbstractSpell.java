// Stand-in for Iron's Spells 'n Spellbooks 3.x: a spell, with its costs and cast hooks.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractSpell {
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int castTime;
    protected int maxLevel = 1;

    public abstract ResourceLocation getSpellResource();

    public abstract CastType getCastType();

    public String getSpellId() {
        return getSpellResource().toString();
    }

    public net.minecraft.network.chat.MutableComponent getDisplayName(net.minecraft.world.entity.player.Player player) {
        return net.minecraft.network.chat.Component.m_237115_("spell." + getSpellResource().m_135827_() + "." + getSpellResource().m_135815_());
    }

    public SpellRarity getRarity(int level) {
        return SpellRarity.values()[Math.max(0, Math.min(level - 1, 4))];
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getManaCost(int level) {
        return baseManaCost + manaCostPerLevel * (level - 1);
    }

    public int getCastTime(int level) {
        return castTime;
    }

    /**
     * This gives the base cast time, with no cast-time-reduction attribute applied as the real mod
     * does.
     */
    public int getEffectiveCastTime(int spellLevel, LivingEntity entity) {
        return getCastTime(spellLevel);
    }

    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        return true;
    }

    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
    }

    public void onServerCastTick(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
    }
}
