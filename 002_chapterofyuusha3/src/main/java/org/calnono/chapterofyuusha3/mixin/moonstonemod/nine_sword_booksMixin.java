/*
 * Adds an on/off flag for the nine_sword_books skill, stored as a boolean under the "enabled" key
 * in the stack's tag. The attack lambda's item check reads the flag, slot clicks update it through
 * IItemsEnabled.updateEnable, and the tooltip reports it, so all three depend on the one key
 * constant.
 */
package org.calnono.chapterofyuusha3.mixin.moonstonemod;

import com.moonstone.moonstonemod.item.maxitem.book.nine_sword_books;
import com.moonstone.moonstonemod.moonstoneitem.BookSkill;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.api.IItemsEnabled;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = nine_sword_books.class)
public class nine_sword_booksMixin extends BookSkill implements IItemsEnabled {
    @Unique
    private static final String cy3$enabled = "enabled";

    // 攻击时检查该技能是否被关闭。
    @Redirect(
            method = "lambda$att$0",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;is(Lnet/minecraft/world/item/Item;)Z", remap = true),
            remap = false)
    private static boolean isEnabled(ItemStack instance, Item pItem) {
        // Returns true only when the stack matches pItem and either has no tag or has the flag
        // false. A matching stack whose tag holds enabled=true returns false, so the lambda's item
        // check fails as if it held a different item.
        if (instance.m_150930_(pItem)) {
            if (instance.m_41783_() != null) {
                return !instance.m_41783_().m_128471_(cy3$enabled);
            }
            else {
                return true;
            }
        }
        return false;
    }

    public boolean m_142305_(@NotNull ItemStack me, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess slotAccess) {
        // The mixin adds this method to the book class. It hands the slot click to updateEnable
        // from IItemsEnabled with the same key that the redirect and the tooltip read.
        return this.updateEnable(me, other, slot, action, player, cy3$enabled);
    }

    @Inject(method = "appendHoverText", at = @At("RETURN"))
    public void appendHoverText(ItemStack stack, Level pContext, List<Component> tooltip, TooltipFlag pTooltipFlag, CallbackInfo ci) {
        // Runs after the book's own tooltip lines: a blank line, the gold sword line, then the on
        // or off key. A stack with no tag shows off, the same as a tag whose flag is false.
        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("item.moonstone.tool.string.sword").m_130940_(ChatFormatting.GOLD));
        if (stack.m_41783_() != null) {
            if (!stack.m_41783_().m_128471_(cy3$enabled)) {
                tooltip.add(Component.m_237115_("item.moonstone.tooltips.off").m_130940_(ChatFormatting.GOLD));
            }
            else {
                tooltip.add(Component.m_237115_("item.moonstone.tooltips.on").m_130940_(ChatFormatting.GOLD));
            }
        }
        else {
            tooltip.add(Component.m_237115_("item.moonstone.tooltips.off").m_130940_(ChatFormatting.GOLD));
        }
    }
}
