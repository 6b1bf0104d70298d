/*
 * Widens where the capturing enchantment may be applied at an enchanting table by changing the
 * return value of canApplyAtEnchantingTable after it runs.
 */
package org.calnono.chapterofyuusha3.mixin.apotheosis;

import com.Polarice3.Goety.api.items.magic.IWand;

import dev.shadowsoffire.apotheosis.spawn.enchantment.CapturingEnchant;

import io.redspace.ironsspellbooks.item.CastingItem;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.config.apotheosis.ApotheosisConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 为弓、魔杖和施法物品添加捕获附魔在附魔台中的支持
 */
@Mixin(CapturingEnchant.class)
public class CapturingEnchantMixin {
    @Inject(method = "canApplyAtEnchantingTable", at = @At("RETURN"), remap = false, cancellable = true)
    public void canApplyAtEnchantingTable(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // A true result from the original check is kept, so this only ever turns false into a
        // configured value.
        if(cir.getReturnValue()) {return;}
        // The BowItem test comes first, so an item that is both a bow and a wand uses bowEnabled;
        // items that match neither keep false.
        if(stack.m_41720_() instanceof BowItem) {
            cir.setReturnValue(ApotheosisConfig.Enchantment.Capturing.bowEnabled);
        }else if(stack.m_41720_() instanceof IWand || stack.m_41720_() instanceof CastingItem){
            cir.setReturnValue(ApotheosisConfig.Enchantment.Capturing.wandEnabled);
        }
    }
}
