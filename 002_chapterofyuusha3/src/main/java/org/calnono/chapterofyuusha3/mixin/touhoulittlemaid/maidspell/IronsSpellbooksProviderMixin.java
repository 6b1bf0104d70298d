/*
 * Adds a mana check to IronsSpellbooksProvider casting. Just before actualCasting calls
 * initiateCast, a maid wearing the MaidIronsSpellBauble is stopped from casting any spell whose
 * mana cost exceeds her MAX_MANA attribute. Maids without that bauble are left alone. Cancelling
 * at that point returns from actualCasting, so initiateCast never runs.
 */
package org.calnono.chapterofyuusha3.mixin.touhoulittlemaid.maidspell;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.ItemsUtil;
import com.github.yimeng261.maidspell.api.ISpellBookProvider;
import com.github.yimeng261.maidspell.spell.data.MaidIronsSpellData;
import com.github.yimeng261.maidspell.spell.providers.IronsSpellbooksProvider;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.SpellData;

import java.util.UUID;
import java.util.function.Function;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;

import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.MaidIronsSpellBauble;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = IronsSpellbooksProvider.class,remap = false)
public abstract class IronsSpellbooksProviderMixin extends ISpellBookProvider<MaidIronsSpellData, SpellData> {
    protected IronsSpellbooksProviderMixin(Function<UUID,MaidIronsSpellData> dataFactory, Class<SpellData> spellClass) {
        super(dataFactory, spellClass);
    }

    @Inject(method = "actualCasting",at = @At(value = "INVOKE",target = "Lio/redspace/ironsspellbooks/api/magic/MagicData;initiateCast(Lio/redspace/ironsspellbooks/api/spells/AbstractSpell;IILio/redspace/ironsspellbooks/api/spells/CastSource;Ljava/lang/String;)V"),cancellable = true)
    private void onActualCasting(EntityMaid maid, SpellData spellData, CallbackInfo ci){
        // Another injector may already have cancelled the cast, and then there is nothing left to
        // decide.
        if(ci.isCancelled())
            return;

        int slot = ItemsUtil.getBaubleSlotInMaid(maid, MaidIronsSpellBauble.getInstance());
        // A negative slot means the bauble is absent, so the normal cast goes ahead.
        if (slot < 0)
            return;

        AttributeInstance maxMANA = maid.m_21051_(AttributeRegistry.MAX_MANA.get());
        // With no MAX_MANA attribute there is nothing to compare against, so the cast is blocked
        // outright.
        if(maxMANA == null) {
            ci.cancel();
            return;
        }

        int manaCost = spellData.getSpell().getManaCost(spellData.getLevel());
        // Only a strictly greater cost blocks the cast: with a value of 40, a cost of 50 cancels
        // while a cost of 40 lets the cast through.
        if(manaCost > maxMANA.m_22135_()){
            ci.cancel();
        }
    }
}
