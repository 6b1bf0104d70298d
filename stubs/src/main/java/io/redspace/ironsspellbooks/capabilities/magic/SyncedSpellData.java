// Stand-in for Iron's Spells 'n Spellbooks 3.x: the cast state shared with clients.
package io.redspace.ironsspellbooks.capabilities.magic;

import net.minecraft.world.entity.LivingEntity;

public class SyncedSpellData {
    private final LivingEntity livingEntity;
    private boolean isCasting;
    private String castingSpellId = "";

    public SyncedSpellData(LivingEntity livingEntity) {
        this.livingEntity = livingEntity;
    }

    public boolean isCasting() {
        return isCasting;
    }

    /**
     * The level and slot are ignored here, and nothing is sent to clients.
     */
    public void setIsCasting(boolean isCasting, String castingSpellId, int castingLevel, String castingEquipmentSlot) {
        this.isCasting = isCasting;
        this.castingSpellId = castingSpellId;
    }

    public void startCasting(String spellId) {
        isCasting = true;
        castingSpellId = spellId;
    }

    public void resetCastingState() {
        isCasting = false;
        castingSpellId = "";
    }
}
