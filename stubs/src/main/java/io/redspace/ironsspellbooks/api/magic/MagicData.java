// Stand-in for Iron's Spells 'n Spellbooks 3.x: a caster's mana, cast state and recasts.
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerPlayer;

public class MagicData {
    private final boolean isMob;
    private SyncedSpellData syncedSpellData;
    private float mana = 100;
    private int castDurationRemaining;
    private AbstractSpell castingSpell;
    private final PlayerRecasts playerRecasts = new PlayerRecasts();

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

    public int getCastDurationRemaining() {
        return castDurationRemaining;
    }

    public void handleCastDuration() {
        castDurationRemaining = Math.max(0, castDurationRemaining - 1);
    }

    public void resetAdditionalCastData() {
        castDurationRemaining = 0;
        castingSpell = null;
        if (syncedSpellData != null) {
            syncedSpellData.resetCastingState();
        }
    }

    public void initiateCast(AbstractSpell spell, int spellLevel, int castDuration, io.redspace.ironsspellbooks.api.spells.CastSource castSource, String castingEquipmentSlot) {
        castingSpell = spell;
        castDurationRemaining = castDuration;
        if (syncedSpellData != null) {
            syncedSpellData.startCasting(spell.getSpellId());
        }
    }

    public boolean isCasting() {
        return castingSpell != null;
    }

    public PlayerRecasts getPlayerRecasts() {
        return playerRecasts;
    }

    public static class PlayerRecasts {
        private final Map<String, Integer> remaining = new HashMap<>();

        public void addRecast(AbstractSpell spell, int count) {
            remaining.put(spell.getSpellId(), count);
        }

        public boolean hasRecastForSpell(AbstractSpell spell) {
            return remaining.containsKey(spell.getSpellId());
        }

        public void decrementRecastCount(AbstractSpell spell) {
            remaining.computeIfPresent(spell.getSpellId(), (id, n) -> n > 1 ? n - 1 : null);
        }
    }
}
