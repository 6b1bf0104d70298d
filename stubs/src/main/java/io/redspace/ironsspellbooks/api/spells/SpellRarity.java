// Stand-in for Iron's Spells 'n Spellbooks 3.x: spell rarities.
package io.redspace.ironsspellbooks.api.spells;

public enum SpellRarity {
    COMMON, UNCOMMON, RARE, EPIC, LEGENDARY;

    public int compareRarity(SpellRarity other) {
        return Integer.compare(ordinal(), other.ordinal());
    }
}
