// Stand-in for Maid Spell (TLM add-on): a maid casting Iron's Spellbooks spells.
package com.github.yimeng261.maidspell.spell.providers;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.yimeng261.maidspell.api.ISpellBookProvider;
import com.github.yimeng261.maidspell.spell.data.MaidIronsSpellData;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.SpellData;

public class IronsSpellbooksProvider extends ISpellBookProvider<MaidIronsSpellData, SpellData> {
    public IronsSpellbooksProvider() {
        super(MaidIronsSpellData::new, SpellData.class);
    }

    public void actualCasting(EntityMaid maid, SpellData spellData) {
        MagicData magicData = getData(maid).getMagicData();
        magicData.initiateCast(spellData.getSpell(), spellData.getLevel(), spellData.getSpell().getCastTime(spellData.getLevel()), CastSource.MOB, "mainhand");
    }
}
