/*
 * Consumable item that pulls one item out of a container slot when the player right-clicks that
 * slot while holding it. The constructor registers the instance on the Forge event bus, so each
 * constructed instance receives every CY3$ContainerSlotClickEvent. The handler passes through a
 * chain of early returns: config switches, slot kind, server-side player, SECONDARY click, a
 * non-empty slot and a held UniversalUnequip. Only then does it cancel the click, take one item
 * from the slot, hand it to drop, spend one held item and message the player. The tooltip method
 * adds one plain line and, when Screen.m_96638_() is true, eight styled copies of the same key.
 */
package org.calnono.chapterofyuusha3.comm.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.SlotItemHandler;

import org.calnono.chapterofyuusha3.api.event.CY3$ContainerSlotClickEvent;
import org.calnono.chapterofyuusha3.config.core.ItemConfig;
import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;

public class UniversalUnequip extends BaseItem {

    public UniversalUnequip(String name) {
        super(new Properties().m_41487_(1), name);
        // Registration happens per instance, so creating this item twice would run the handler
        // twice for one click.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Hands the stack to the player's f_36096_ through m_142503_; the handler passes a single-item
     * stack here.
     */
    private static void drop(Player player, ItemStack heldStack) {
        player.f_36096_.m_142503_(heldStack);
    }

    @SubscribeEvent
    public void onCY3$ContainerSlotClickEvent(CY3$ContainerSlotClickEvent event) {
        // The global switch is checked first, so when it is off no other check runs.
        if (!ItemConfig.UniversalUnequip.enabled) {
            return;
        }
        // ResultSlot clicks are always left to normal handling, whatever the other config flags
        // say.
        if (event.getSlot() instanceof ResultSlot) {
            return;
        }
        if (!event.getSlot().m_6659_()) {
            return;
        }
        if (event.getEntity() instanceof ServerPlayer player) {
            // Only the SECONDARY click action triggers the unequip; other actions pass through
            // untouched.
            if (!event.getAction().equals(ClickAction.SECONDARY)) {
                return;
            }
            ItemStack heldStack = event.getHeldStack();
            ItemStack slotStack = event.getSlotStack();
            if (slotStack.m_41619_()) {
                return;
            }
            // The held stack must itself be this item; its count is not checked before the later
            // m_41774_(1).
            if (heldStack.m_41720_() instanceof UniversalUnequip) {
                Slot slot = event.getSlot();
                // SlotItemHandler slots always proceed, but other slots proceed only when
                // armorEnabled is true.
                if (!(slot instanceof SlotItemHandler) && !ItemConfig.UniversalUnequip.armorEnabled) {
                    return;
                }
                // The event is cancelled before the slot is changed, so the default click handling
                // does not also act on this slot.
                event.setCanceled(true);
                // A one-item copy is taken before removal, so the message can still name the item
                // and there is a fallback stack if removal yields nothing.
                ItemStack copy = event.getSlot().m_7993_().m_255036_(1);
                ItemStack itemStack = slot.m_6201_(1);
                // When m_6201_(1) returns an empty stack, the copy is given instead and the slot's
                // stack is reduced by one directly.
                if (itemStack.m_41619_()) {
                    drop(player, copy);
                    slotStack.m_41774_(1);
                } else {
                    drop(player, itemStack);
                }
                // One held item is used up on each successful unequip.
                heldStack.m_41774_(1);
                // The translated message gets the copied item's m_41611_() as its argument.
                player.m_213846_(Component.m_237110_("item.chapter_of_yuusha_3_core.universal_unequip.success", copy.m_41611_()));
            }
        }
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, List<Component> list, @NotNull TooltipFlag flagIn) {
        list.add(Component.m_237115_("item.chapter_of_yuusha_3_core.universal_unequip.tooltip"));
        // The eight styled lines appear only while Screen.m_96638_() is true; otherwise the
        // tooltip keeps the single plain line.
        if (Screen.m_96638_()) {
            list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.universal_unequip.tooltip").spectrumGradient().build());
            list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.universal_unequip.tooltip").spectrumGradient(0.3f).build());
            list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.universal_unequip.tooltip").colorFlow(new int[]{16711680, 65280, 255}).build());
            list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.universal_unequip.tooltip").colorFlow(0.5f, 16711680, 65280, 16766720).build());
            list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.universal_unequip.tooltip").oceanFlow().build());
            list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.universal_unequip.tooltip").colorFlow(0.4f, 16729344, 16737095, 16744272, 16753920).build());
            list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.universal_unequip.tooltip").forestFlow().build());
            list.add(TextBuilder.translate("item.chapter_of_yuusha_3_core.universal_unequip.tooltip").colorFlow(500L, 0.7f, 16758465, 16766720, 10025880, 8900331, 14524637).build());
        }
    }
}
