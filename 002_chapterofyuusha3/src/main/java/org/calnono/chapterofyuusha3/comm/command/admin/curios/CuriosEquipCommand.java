/*
 * Registers "equip <item> [target] [slot] [force]" under the curios admin node. Every branch that
 * can execute ends in equipCuriosItem with two flags: whether a slot was given and whether force
 * was given. When no target is given, the command's own player is used. The item must be a curio;
 * otherwise an error is returned. Depending on the flags, the item is then placed in the named
 * slot or in a slot chosen by CuriosUtils. Results are reported with translatable keys through the
 * base send helpers: yellow for a forced success, green for a normal success and red for a
 * failure.
 */
package org.calnono.chapterofyuusha3.comm.command.admin.curios;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.utils.CuriosUtils;

import top.theillusivec4.curios.api.CuriosApi;

public class CuriosEquipCommand extends CuriosAdminCommand {
    public CuriosEquipCommand() {
        super("equip");
    }

    @Override
    protected void buildCuriosCommand(LiteralArgumentBuilder<CommandSourceStack> curiosNode, CommandBuildContext context) {
        // Each executes call below sits on the node where the command can end. The two booleans
        // passed are (specifySlot, force) for that ending.
        curiosNode
                // 基本格式：equip <item> [target] [slot] [force]
                .then(Commands.m_82129_("item", ItemArgument.m_235279_(context))
                        .suggests(this::filterCuriosItems)
                        .then(getTargetPlayerArgument()
                                .then(getSlotArgument()
                                        .then(Commands.m_82127_("force")
                                                .executes(ctx -> equipCuriosItem(ctx, true, true)))
                                        .executes(ctx -> equipCuriosItem(ctx, true, false)))
                                .then(Commands.m_82127_("force")
                                        .executes(ctx -> equipCuriosItem(ctx, false, true)))
                                .executes(ctx -> equipCuriosItem(ctx, false, false)))
                        .then(Commands.m_82127_("force")
                                .executes(ctx -> {
                                    // The form without a target applies the item to the player
                                    // running the command.
                                    return equipCuriosItem(ctx, ctx.getSource().m_230896_(), false, true);
                                }))
                        .executes(ctx -> {
                            return equipCuriosItem(ctx, ctx.getSource().m_230896_(), false, false);
                        }))
                .executes(ctx -> {
                    sendError(ctx, Component.m_130674_("请指定格式: /cy3 admin curios equip <item> [target] [slot] [force]"));
                    return 0;
                });
    }

    private int equipCuriosItem(CommandContext<CommandSourceStack> ctx, boolean specifySlot, boolean force) throws CommandSyntaxException {
        // Called only from branches that include the target argument, so reading "target" is valid
        // here.
        ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
        return equipCuriosItem(ctx, target, specifySlot, force);
    }

    private int equipCuriosItem(CommandContext<CommandSourceStack> ctx, ServerPlayer target, boolean specifySlot, boolean force) throws CommandSyntaxException {
        // Builds a stack with a count of 1 from the parsed item argument.
        ItemStack item = ItemArgument.m_120963_(ctx, "item").m_120980_(1, false);

        // 检查物品是否是Curios物品
        if (!CuriosApi.getCurio(item).isPresent()) {
            sendError(ctx, Component.m_130674_(String.format("%s 不是饰品", item.m_41720_().m_5524_())), target);
            return 0;
        }

        if (specifySlot) {
            // 指定槽位装备
            String slotId = StringArgumentType.getString(ctx, "slot");
            return equipToSpecificSlot(ctx, target, item, slotId, force);
        } else {
            // 自动装备到第一个可用槽位
            return autoEquipCuriosItem(ctx, target, item, force);
        }
    }

    private int equipToSpecificSlot(CommandContext<CommandSourceStack> ctx, ServerPlayer player,
                                    ItemStack item, String slotId, boolean force) {
        try {
            Component itemName = item.m_41611_();
            Component playerName = player.m_5446_();
            // The display name comes from a translation key built from the slot id. For example,
            // "ring" gives "curios.identifier.ring".
            Component slotName = Component.m_237115_("curios.identifier." + slotId);

            // 使用CuriosUtils装备物品到指定槽位
            boolean success = CuriosUtils.equipToSlot(player, item, slotId, force);

            if (success) {
                Component successMessage;
                // The force flag changes only the message key and its colour here. Its effect on
                // equipping lies in CuriosUtils.equipToSlot.
                if (force) {
                    successMessage = Component.m_237110_("commands.curios.equip.specific_success_force",
                            itemName, playerName, slotName).m_130940_(ChatFormatting.YELLOW);
                } else {
                    successMessage = Component.m_237110_("commands.curios.equip.specific_success",
                            itemName, playerName, slotName).m_130940_(ChatFormatting.GREEN);
                }

                sendSuccess(ctx, successMessage, player);
                // SINGLE_SUCCESS (1) marks success to Brigadier, and the 0 returns mark failure.
                return Command.SINGLE_SUCCESS;
            } else {
                Component errorMessage = Component.m_237110_("commands.curios.equip.specific_failure",
                        itemName, playerName, slotName).m_130940_(ChatFormatting.RED);

                sendError(ctx, errorMessage, player);
                return 0;
            }
        } catch (Exception e) {
            Component errorMessage = Component.m_237110_("commands.curios.equip.error",
                    Component.m_130674_(e.getMessage())).m_130940_(ChatFormatting.RED);

            sendError(ctx, errorMessage, player);
            return 0;
        }
    }

    private int autoEquipCuriosItem(CommandContext<CommandSourceStack> ctx, ServerPlayer player,
                                    ItemStack item, boolean force) {
        try {
            Component itemName = item.m_41611_();
            Component playerName = player.m_5446_();

            // 使用CuriosUtils自动装备到第一个可用槽位
            Optional<String> equippedSlot = CuriosUtils.autoEquipCurio(item, player, force);

            if (equippedSlot.isPresent()) {
                Component slotName = Component.m_237115_("curios.identifier." + equippedSlot.get());
                Component successMessage;

                if (force) {
                    successMessage = Component.m_237110_("commands.curios.equip.auto_success_force",
                            itemName, playerName, slotName).m_130940_(ChatFormatting.YELLOW);
                } else {
                    successMessage = Component.m_237110_("commands.curios.equip.auto_success",
                            itemName, playerName, slotName).m_130940_(ChatFormatting.GREEN);
                }

                sendSuccess(ctx, successMessage, player);
                return Command.SINGLE_SUCCESS;
            } else {
                // The failure key takes the player name first and then the item name, the reverse
                // of the success keys.
                sendError(ctx, Component.m_237110_("commands.curios.equip.auto_failure",
                        playerName, itemName).m_130940_(ChatFormatting.RED), player);
                return 0;
            }
        } catch (Exception e) {
            // Uses a separate "auto_error" key from the specific-slot path, so the two kinds of
            // failure produce different text.
            Component errorMessage = Component.m_237110_("commands.curios.equip.auto_error",
                    Component.m_130674_(e.getMessage())).m_130940_(ChatFormatting.RED);

            sendError(ctx, errorMessage, player);
            return 0;
        }
    }
}
