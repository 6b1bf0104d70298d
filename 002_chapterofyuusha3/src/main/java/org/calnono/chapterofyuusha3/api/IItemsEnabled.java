/*
 * Default behaviour for switching an item on or off by right-clicking it in a slot, with the state
 * kept as a boolean under an NBT key on the stack, plus tooltip lines that report that state. The
 * updateEnable and enabledTooltip overloads each funnel into one full version, so callers must
 * pass the same key to both for the tooltip to match the toggle.
 */
package org.calnono.chapterofyuusha3.api;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public interface IItemsEnabled {

    /**
     * Default NBT key; a stored true means disabled, and a missing key reads as enabled.
     */
    String DISABLED = "disabled";

    // 默认右键开关物品
    default boolean updateEnable(@NotNull ItemStack me, @NotNull ItemStack theOther, @NotNull Slot slot,
                                 @NotNull ClickAction action, @NotNull Player player,
                                 String disabled) {
        // Acts only on a secondary click, on a slot the player is allowed to modify, while the
        // other stack is empty; any other click returns false and leaves the tag alone.
        if (action == ClickAction.SECONDARY && slot.m_150651_(player) && theOther.m_41619_()) {
            // Creates the tag first so the read and write below have a tag to work on.
            if (me.m_41783_() == null) me.m_41784_();
            CompoundTag tag = me.m_41783_();
            // Flips the stored boolean; a missing key reads as false, so the first toggle stores
            // true and disables the item.
            tag.m_128379_(disabled, !tag.m_128471_(disabled));
            return true;
        }
        return false;
    }


    // 默认右键开关物品
    default boolean updateEnable(@NotNull ItemStack me, @NotNull ItemStack theOther, @NotNull Slot slot,
                                 @NotNull ClickAction action, @NotNull Player player) {
        return updateEnable(me, theOther, slot, action, player, DISABLED);
    }


    default void enabledTooltip(ItemStack me, List<Component> tooltips, String disabled,
                                String usage, String enabledTooltip, String disabledTooltip,
                                ChatFormatting chatFormatting, boolean enter) {

        // Null arguments fall back to the core mod's translation keys and gold formatting.
        if (usage == null) usage = "tooltip.chapter_of_yuusha_3_core.item.usage";
        if (enabledTooltip == null) enabledTooltip = "tooltip.chapter_of_yuusha_3_core.item.enabled";
        if (disabledTooltip == null) disabledTooltip = "tooltip.chapter_of_yuusha_3_core.item.disabled";
        if (chatFormatting == null) chatFormatting = ChatFormatting.GOLD;

        // 添加空行
        if (enter) tooltips.add(Component.m_237113_(""));

        tooltips.add(Component.m_237115_(usage).m_130940_(chatFormatting));
        // A stack without a tag, or whose tag lacks the key, counts as enabled; a stored true
        // gives false here and picks disabledTooltip.
        boolean isEnabled = true;
        if (me.m_41783_() != null && me.m_41783_().m_128441_(disabled)) isEnabled = !me.m_41783_().m_128471_(disabled);
        // Only one state line is added, after the usage line, and both lines use the same
        // formatting.
        tooltips.add(Component.m_237115_(isEnabled ? enabledTooltip : disabledTooltip).m_130940_(chatFormatting));
    }

    // 简化启用的 tooltip.
    default void enabledTooltip(ItemStack itemStack, List<Component> tooltips, String disable, String usage) {
        // Uses the default enabled and disabled keys and adds the blank line.
        enabledTooltip(itemStack, tooltips, disable, usage, null, null, ChatFormatting.GOLD, true);
    }

    // 简化默认使用方式
    default void enabledTooltip(ItemStack me, List<Component> tooltips, String disable) {
        enabledTooltip(me, tooltips, disable, null, null, null, ChatFormatting.GOLD, true);
    }

    // 简化默认方式的启用关闭
    default void enabledTooltip(ItemStack me, List<Component> tooltips) {
        enabledTooltip(me, tooltips, DISABLED, null, null, null, ChatFormatting.GOLD, true);
    }

    // 省略 enter 参数, 默认添加空行。
    default void enabledTooltip(ItemStack me, List<Component> tooltips, String disable,
                                String usage, String enabledTooltip, String disabledTooltip,
                                ChatFormatting chatFormatting) {
        enabledTooltip(me, tooltips, disable, usage, enabledTooltip, disabledTooltip, chatFormatting, true);
    }
}
