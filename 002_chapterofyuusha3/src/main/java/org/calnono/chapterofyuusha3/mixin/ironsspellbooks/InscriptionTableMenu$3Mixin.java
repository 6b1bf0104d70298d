/*
 * Makes InscriptionTableMenu$3 accept any stack whose m_41720_() is a SpellBow. The check runs at
 * the head of mayPlace, and every other stack falls through to the original test.
 */
package org.calnono.chapterofyuusha3.mixin.ironsspellbooks;

import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.comm.compat.ironsspellbooks.item.SpellBow;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableMenu$3", remap = false)
public class InscriptionTableMenu$3Mixin {
    @Inject(method = "mayPlace", at = @At("HEAD"), remap = true, cancellable = true)
    private void mayPlace(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        if (stack.m_41720_() instanceof SpellBow) {
            // Setting a return value cancels mayPlace, so none of its own conditions apply to a
            // SpellBow.
            cir.setReturnValue(true);
        }
    }
}
