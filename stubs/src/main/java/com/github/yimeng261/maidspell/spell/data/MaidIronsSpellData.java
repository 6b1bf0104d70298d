// Stand-in for Maid Spell (TLM add-on): a maid's Iron's Spellbooks magic data.
package com.github.yimeng261.maidspell.spell.data;

import com.github.yimeng261.maidspell.api.IMaidSpellData;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import java.util.UUID;

public class MaidIronsSpellData implements IMaidSpellData {
    private final MagicData magicData = new MagicData(true);

    public MaidIronsSpellData(UUID maid) {
    }

    public MagicData getMagicData() {
        return magicData;
    }
}
