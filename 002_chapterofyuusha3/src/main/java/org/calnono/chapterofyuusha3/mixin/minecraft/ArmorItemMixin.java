/*
 * Makes ArmorItem.use give up before the original runs when
 * CoreConfig.armorSwapWithEquipmentSlotEnabled is true and the equipment slot for the held stack
 * already holds an item.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.config.core.CoreConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * @ClassName ArmorItemMixin
 */
@Mixin(ArmorItem.class)
public class ArmorItemMixin {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    public void use(Level pLevel, Player pPlayer, InteractionHand pUsedHand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        // Do not swap armor when the matching equipment slot is already occupied
        if (!CoreConfig.armorSwapWithEquipmentSlotEnabled) return;

        ItemStack heldItem = pPlayer.m_21120_(pUsedHand);
        // The slot comes from Mob.m_147233_ for the held stack, and the player's current item in
        // that slot is then looked up.
        EquipmentSlot equipmentslot = Mob.m_147233_(heldItem);
        ItemStack itemBySlot = pPlayer.m_6844_(equipmentslot);
        // If that slot's stack is empty (m_41619_), the original use runs as usual.
        if (itemBySlot.m_41619_()) return;

        // Setting the return value cancels use, so nothing changes and m_19100_ wraps the held
        // stack.
        cir.setReturnValue(InteractionResultHolder.m_19100_(heldItem));
    }
}
