/*
 * Mixin into the player Inventory. At the start of m_36040_ it posts a PlayerContainerAddItemEvent
 * carrying the owning player, the stack and the target slot. If any listener cancels the event,
 * the method returns false at once and its own body does not run.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

import org.calnono.chapterofyuusha3.api.event.PlayerContainerAddItemEvent;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 物品加入玩家背包时发布 PlayerContainerAddItemEvent，取消则不加入
 */
@Mixin(Inventory.class)
public abstract class InventoryMixin {
    /**
     * Shadow of the inventory's owning player, which is passed as the event's player.
     */
    @Shadow
    @Final
    public Player f_35978_;

    @Inject(method = "m_36040_", at = @At("HEAD"), cancellable = true)
    private void cy3$postAddItemEvent(int slot, ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Forge's post returns true when the event was cancelled.
        if (MinecraftForge.EVENT_BUS.post(new PlayerContainerAddItemEvent(f_35978_, stack, slot))) {
            cir.setReturnValue(false);
        }
    }
}
