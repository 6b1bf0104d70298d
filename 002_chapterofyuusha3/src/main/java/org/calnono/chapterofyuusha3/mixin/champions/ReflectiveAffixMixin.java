/*
 * Lets the RECOIL_ABSORBER curio switch off the Champions reflective affix. When CuriosItemManager
 * finds that item on the entity from source.m_7640_(), onDamage returns newAmount and its original
 * body is skipped.
 */
package org.calnono.chapterofyuusha3.mixin.champions;

import net.minecraft.world.damagesource.DamageSource;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemManager;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.affix.ReflectiveAffix;

@Mixin(ReflectiveAffix.class)
public class ReflectiveAffixMixin {
    @Inject(method = "onDamage", at = @At("HEAD"), cancellable = true, remap = false)
    private void onDamage(IChampion champion, DamageSource source, float amount, float newAmount, CallbackInfoReturnable<Float> cir) {
        // Without the item no return value is set, so the original reflective logic runs as
        // before.
        if (CuriosItemManager.hasCuriosItem(source.m_7640_(), ModItems.RECOIL_ABSORBER.get())) {
            cir.setReturnValue(newAmount);
        }
    }
}
