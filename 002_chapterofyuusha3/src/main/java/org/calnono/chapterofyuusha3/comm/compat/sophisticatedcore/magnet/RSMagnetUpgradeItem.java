/*
 * Magnet upgrade item that keeps the parent MagnetUpgradeItem behaviour but changes four things.
 * It fixes the filter at 16 slots and declares no conflicts with other upgrades. Tooltip text and
 * block use go through RSUpgradeItemUtils, and slot clicks go through the IItemsEnabled
 * updateEnable method.
 */
package org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.magnet;

import java.util.List;
import java.util.function.IntSupplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.magnet.MagnetUpgradeItem;

import org.calnono.chapterofyuusha3.api.IItemsEnabled;
import org.calnono.chapterofyuusha3.comm.compat.sophisticatedcore.RSUpgradeItemUtils;
import org.jetbrains.annotations.NotNull;

public class RSMagnetUpgradeItem extends MagnetUpgradeItem implements IItemsEnabled {
    /**
     * All three arguments pass unchanged to MagnetUpgradeItem; no state is kept in this class.
     */
    public RSMagnetUpgradeItem(IntSupplier radius, IntSupplier filterSlotCount, IUpgradeCountLimitConfig upgradeTypeLimitConfig) {
        super(radius, filterSlotCount, upgradeTypeLimitConfig);
    }

    /**
     * Always 16 for every instance, whatever the filterSlotCount supplier given to the constructor
     * returns.
     */
    @Override
    public int getFilterSlotCount() {
        return 16;
    }

    /**
     * An empty immutable list, so no conflict definitions are declared, and callers cannot add to
     * the returned list.
     */
    @Override
    public @NotNull List<IUpgradeItem.UpgradeConflictDefinition> getUpgradeConflicts() {
        return List.of();
    }

    /**
     * The parent writes its lines into tooltip first and RSUpgradeItemUtils appends after them;
     * swapping the two calls would reverse that order.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, @NotNull List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        RSUpgradeItemUtils.appendHoverText(stack, worldIn, tooltip, flagIn);
    }

    /**
     * The parent's version is not called; the result comes entirely from RSUpgradeItemUtils.useOn.
     */
    @Override
    public @NotNull InteractionResult m_6225_(@NotNull UseOnContext context) {
        return RSUpgradeItemUtils.useOn(context);
    }

    /**
     * Hands the held stack, the other stack, slot, action and player to updateEnable and returns
     * its boolean unchanged; slotAccess is not passed on.
     */
    @Override
    public boolean m_142305_(@NotNull ItemStack me, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess slotAccess) {
        return updateEnable(me, other, slot, action, player);
    }
}
