/*
 * Exposes the getData method of ISpellBookProvider through an invoker, so code that casts a
 * provider to this interface can fetch the spell data held for a given maid.
 */
package org.calnono.chapterofyuusha3.mixin.touhoulittlemaid.maidspell;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.yimeng261.maidspell.api.IMaidSpellData;
import com.github.yimeng261.maidspell.api.ISpellBookProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = ISpellBookProvider.class,remap = false)
public interface ISpellBookProviderAccessor<T extends IMaidSpellData, S> {
    @Invoker("getData")
    T getDataInvoker(EntityMaid maid);
}
