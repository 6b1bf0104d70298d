// Stand-in for Iron's Spells 'n Spellbooks 3.x: the equipment slots a spell is cast from.
package io.redspace.ironsspellbooks.api.magic;

public class SpellSelectionManager {
    public static final String MAINHAND = "mainhand";
}
