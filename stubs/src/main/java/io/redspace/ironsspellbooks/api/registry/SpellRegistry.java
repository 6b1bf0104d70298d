// Stand-in for Iron's Spells 'n Spellbooks 3.x: the spells by id.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.nature.RootSpell;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SpellRegistry {
    private static final Map<String, AbstractSpell> SPELLS = new ConcurrentHashMap<>();
    public static final AbstractSpell ROOT_SPELL = registerSpell(new RootSpell());

    public static <T extends AbstractSpell> T registerSpell(T spell) {
        SPELLS.put(spell.getSpellId(), spell);
        return spell;
    }

    /**
     * An unknown id gives null here, not the real mod's none spell.
     */
    public static AbstractSpell getSpell(String id) {
        return SPELLS.get(id);
    }
}
