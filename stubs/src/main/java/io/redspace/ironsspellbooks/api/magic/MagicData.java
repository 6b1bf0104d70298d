// Stand-in for Iron's Spells 'n Spellbooks 3.x: a caster's mana, cast state and recasts.
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ICastData;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerPlayer;

public class MagicData {
    private final boolean isMob;
    private SyncedSpellData syncedSpellData;
    private float mana = 100;
    private int castDurationRemaining;
    private final PlayerRecasts playerRecasts = new PlayerRecasts();
    private ICastData additionalCastData;
    private SpellData castingSpell;
    private CastSource castSource = CastSource.NONE;

    public MagicData(boolean isMob) {
        this.isMob = isMob;
    }

    public MagicData(ServerPlayer serverPlayer) {
        this(false);
        this.syncedSpellData = new SyncedSpellData(serverPlayer);
    }

    public float getMana() {
        return mana;
    }

    public void setMana(float mana) {
        this.mana = Math.max(0, mana);
    }

    public void addMana(float mana) {
        setMana(this.mana + mana);
    }

    public SyncedSpellData getSyncedData() {
        return syncedSpellData;
    }

    public void setSyncedData(SyncedSpellData syncedSpellData) {
        this.syncedSpellData = syncedSpellData;
    }

    public boolean isCasting() {
        return syncedSpellData != null ? syncedSpellData.isCasting() : castingSpell != null;
    }

    public void initiateCast(AbstractSpell spell, int spellLevel, int castDuration, CastSource castSource, String castingEquipmentSlot) {
        this.castingSpell = new SpellData(spell, spellLevel);
        this.castSource = castSource;
        this.castDurationRemaining = castDuration;
        if (syncedSpellData != null) {
            syncedSpellData.setIsCasting(true, spell.getSpellId(), spellLevel, castingEquipmentSlot);
        }
    }

    public SpellData getCastingSpell() {
        return castingSpell;
    }

    public int getCastingSpellLevel() {
        return castingSpell == null ? 0 : castingSpell.getLevel();
    }

    public CastSource getCastSource() {
        return castSource;
    }

    public void resetCastingState() {
        castingSpell = null;
        castSource = CastSource.NONE;
        resetAdditionalCastData();
    }

    public ICastData getAdditionalCastData() {
        return additionalCastData;
    }

    public void setAdditionalCastData(ICastData data) {
        this.additionalCastData = data;
    }

    public int getCastDurationRemaining() {
        return castDurationRemaining;
    }

    public void handleCastDuration() {
        castDurationRemaining = Math.max(0, castDurationRemaining - 1);
    }

    public void resetAdditionalCastData() {
        additionalCastData = null;
        castDurationRemaining = 0;
        castingSpell = null;
        if (syncedSpellData != null) {
            syncedSpellData.resetCastingState();
        }
    }

    public PlayerRecasts getPlayerRecasts() {
        return playerRecasts;
    }

    public static class PlayerRecasts {
        private final Map<String, Integer> remaining = new HashMap<>();

        public boolean hasRecastForSpell(AbstractSpell spell) {
            return remaining.containsKey(spell.getSpellId());
        }

        public void decrementRecastCount(AbstractSpell spell) {
            remaining.computeIfPresent(spell.getSpellId(), (id, n) -> n > 1 ? n - 1 : null);
        }
    }
}
