// Stand-in for Iron's Spells 'n Spellbooks 3.x: extra data a cast carries (its target, ...).
package io.redspace.ironsspellbooks.api.spells;

public interface ICastData {
    void reset();
}
