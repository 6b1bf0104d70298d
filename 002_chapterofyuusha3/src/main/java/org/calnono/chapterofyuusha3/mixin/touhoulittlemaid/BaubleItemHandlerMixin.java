/*
 * Gives the maid bauble inventory a reference to its maid. Once that reference is set, a Forge
 * event is posted before an item goes into or comes out of a slot. A cancelled event blocks the
 * move: insertion hands back the whole stack, and extraction returns an empty stack. Until
 * cy3$setMaid is called, no event is posted and both calls proceed as in the base handler.
 */
package org.calnono.chapterofyuusha3.mixin.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.handler.BaubleItemHandler;
import com.github.tartaricacid.touhoulittlemaid.item.bauble.BaubleManager;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.items.ItemStackHandler;

import org.calnono.chapterofyuusha3.api.event.touhoulittlemaid.MaidBaubleEvent;
import org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid.IBaubleItemHandler;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 实现在{@code BaubleItemHandler}中加入女仆实例引用的功能，并在装备/卸下饰品时发布事件
 */
@Mixin(value = BaubleItemHandler.class, remap = false)
public abstract class BaubleItemHandlerMixin extends ItemStackHandler implements IBaubleItemHandler {
    /**
     * Stays null until cy3$setMaid runs; while it is null, no events are posted.
     */
    @Unique
    private EntityMaid cy3$maid;

    @Shadow(remap = false)
    public abstract @Nullable IMaidBauble getBaubleInSlot(int slot);

    @Override
    public void cy3$setMaid(@NotNull EntityMaid maid) {
        this.cy3$maid = maid;
    }

    /**
     * @see BaubleItemHandler#insertItem(int, ItemStack, boolean)
     */
    @Inject(method = "insertItem",
            at = @At(value = "INVOKE", target = "Lnet/minecraftforge/items/ItemStackHandler;insertItem(ILnet/minecraft/world/item/ItemStack;Z)Lnet/minecraft/world/item/ItemStack;"),
            cancellable = true)
    private void cy3$insertItem(int slot, ItemStack stack, boolean simulate, CallbackInfoReturnable<ItemStack> cir) {
        // Runs just before the base handler's own insertion inside insertItem. It also fires for
        // simulated inserts, so listeners see dry runs as well.
        if (this.cy3$maid != null) {
            IMaidBauble bauble = BaubleManager.getBauble(stack);
            MaidBaubleEvent.Equip maidBaubleEquipEvent = new MaidBaubleEvent.Equip(this.cy3$maid, bauble, stack, slot);
            boolean isCanceled = MinecraftForge.EVENT_BUS.post(maidBaubleEquipEvent);
            if (isCanceled) {
                // Returning the full input as the remainder tells the caller that nothing was
                // inserted.
                cir.setReturnValue(stack);
            }
        }
    }

    /**
     * @see BaubleItemHandler#extractItem(int, int, boolean)
     */
    @Override
    public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
        // The event carries the whole stack currently in the slot, not the requested amount, and
        // it is posted for simulated extraction too.
        if (this.cy3$maid != null) {
            ItemStack currentStack = getStackInSlot(slot);
            // An empty slot has nothing to unequip, so no event is posted and extraction proceeds.
            if (!currentStack.m_41619_()) {
                IMaidBauble bauble = this.getBaubleInSlot(slot);
                MaidBaubleEvent.Unequip maidBaubleUnequipEvent = new MaidBaubleEvent.Unequip(this.cy3$maid, bauble, currentStack, slot);
                boolean isCanceled = MinecraftForge.EVENT_BUS.post(maidBaubleUnequipEvent);
                if (isCanceled) {
                    return ItemStack.f_41583_;
                }
            }
        }
        return super.extractItem(slot, amount, simulate);
    }
}
