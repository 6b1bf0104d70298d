/*
 * Cancels Elemental Combat's item attack-data attachment handler at its start whenever
 * ElementalCombatConfig.itemAttachDataEnabled is true, so item stacks then get nothing from that
 * handler.
 */
package org.calnono.chapterofyuusha3.mixin.elemental_combat;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import org.calnono.chapterofyuusha3.config.elemental_combat.ElementalCombatConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "Tavi007.ElementalCombat.capabilities.attack.AttackDataCapability$EventHandler", remap = false)
public class AttackDataCapability$EventHandlerMixin {
    @Inject(method = "attachCapabilitiesItem",
            at = @At("HEAD"),
            remap = false,
            cancellable = true)
    private static void attachCapabilitiesItem(AttachCapabilitiesEvent<ItemStack> event, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole original method, and a false flag lets it run
        // unchanged, with the event itself left untouched.
        if (ElementalCombatConfig.itemAttachDataEnabled) {
            ci.cancel();
        }
    }
}
