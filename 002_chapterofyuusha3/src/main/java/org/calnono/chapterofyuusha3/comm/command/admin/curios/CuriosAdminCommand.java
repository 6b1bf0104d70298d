/*
 * Builds a curios admin subcommand and provides shared helpers for the subclasses that fill it in.
 * buildAdminCommand creates a literal named after operationName and gives it a default usage
 * reply. It then lets the subclass add children through buildCuriosCommand and attaches the
 * finished node under the admin node. The helpers return "target" and "slot" arguments that report
 * an error if the command ends there. They also supply item suggestions from a static cache of
 * curio item ids. The send methods prefix each message with a green or dark-red "[Curios-Admin] "
 * tag and copy it to a target player who is not the sender.
 */
package org.calnono.chapterofyuusha3.comm.command.admin.curios;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;

import org.calnono.chapterofyuusha3.comm.command.AdminCommand;

import top.theillusivec4.curios.api.CuriosApi;

public abstract class CuriosAdminCommand extends AdminCommand {
    // 缓存Curios物品列表，避免每次补全都重新计算
    private static final Map<ResourceKey<Registry<Item>>, List<String>> CURIOS_ITEMS_CACHE = new HashMap<>();
    /**
     * Used both as the literal's name and inside the "specify full arguments" error text.
     */
    protected final String operationName;

    public CuriosAdminCommand(String operationName) {
        super("curios");
        this.operationName = operationName;
    }

    @Override
    protected final void buildAdminCommand(LiteralArgumentBuilder<CommandSourceStack> adminNode, CommandBuildContext context) {
        // Children must be added before adminNode.then. Brigadier builds the child node at that
        // call, so anything added to curiosNode afterwards would not be registered.
        LiteralArgumentBuilder<CommandSourceStack> curiosNode = createOperationCommand()
                .executes(ctx -> {
                    // Runs when only the operation literal is typed. A subclass that calls
                    // executes on curiosNode replaces this reply, as the equip command does.
                    ctx.getSource().m_288197_(() -> Component.m_237113_("Curios 管理员功能\n使用 /cy3 admin curios help 查看可用操作"), false);
                    return Command.SINGLE_SUCCESS;
                });

        buildCuriosCommand(curiosNode, context);
        adminNode.then(curiosNode);
    }

    /**
     * Implementations add their arguments to curiosNode. Attaching the node is handled by
     * buildAdminCommand.
     */
    protected abstract void buildCuriosCommand(LiteralArgumentBuilder<CommandSourceStack> curiosNode, CommandBuildContext context);

    /**
     * 创建操作命令节点
     */
    protected LiteralArgumentBuilder<CommandSourceStack> createOperationCommand() {
        // For example, the operation name "equip" gives the literal "equip".
        return Commands.m_82127_(operationName);
    }

    /**
     * 创建目标玩家参数
     */
    protected ArgumentBuilder<CommandSourceStack, ?> getTargetPlayerArgument() {
        // The error reply runs only if nothing more follows the target. A subclass can replace it
        // by calling executes on the returned builder.
        return Commands.m_82129_("target", EntityArgument.m_91466_())
                .executes(ctx -> {
                    sendError(ctx, Component.m_130674_("请为操作 " + operationName + " 指定完整参数"));
                    return 0;
                });
    }

    /**
     * 过滤Curios物品自动补全
     */
    protected CompletableFuture<Suggestions> filterCuriosItems(CommandContext<CommandSourceStack> ctx, SuggestionsBuilder builder) {
        // Lower-casing both sides makes the match case-insensitive. For example, typing "Ring"
        // matches any cached id containing "ring", and empty input suggests every cached id.
        String input = builder.getRemaining().toLowerCase();

        // 从缓存获取Curios物品，如果没有则计算
        List<String> curiosItems = CURIOS_ITEMS_CACHE.computeIfAbsent(Registries.f_256913_, key -> {
            List<String> result = new ArrayList<>();
            // 获取所有被Curios识别为饰品的物品
            HolderLookup<Item> items = ctx.getSource().m_5894_().m_254861_(Registries.f_256913_).orElseThrow();
            items.m_214062_().forEach(reference -> {
                Item item = reference.get();
                // 检查物品的默认实例是否为饰品
                if (CuriosApi.getCurio(item.m_7968_()).isPresent()) {
                    // This string is what gets suggested and what the typed text is matched
                    // against.
                    result.add(reference.m_205785_().m_135782_().toString());
                }
            });
            return result;
        });

        curiosItems.stream()
                .filter(itemId -> input.isEmpty() || itemId.toLowerCase().contains(input))
                .forEach(builder::suggest);

        return builder.buildFuture();
    }

    /**
     * 获取槽位参数
     */
    protected ArgumentBuilder<CommandSourceStack, ?> getSlotArgument() {
        // StringArgumentType.string() accepts a single word or a quoted string. The value is read
        // later as "slot".
        return Commands.m_82129_("slot", StringArgumentType.string())
                .suggests((ctx, builder) -> {
                    try {
                        // 获取可用的槽位类型
                        List<String> slots = CuriosApi.getPlayerSlots(ctx.getSource().m_81372_())
                                .keySet().stream().toList();
                        for (String slot : slots) {
                            builder.suggest(slot);
                        }
                    } catch (Exception e) {
                        // 如果获取失败，提供常见的槽位类型
                        String[] commonSlots = {"head", "necklace", "back", "body", "bracelet", "hands", "ring", "belt", "charm"};
                        for (String slot : commonSlots) {
                            builder.suggest(slot);
                        }
                    }
                    return builder.buildFuture();
                })
                .executes(ctx -> {
                    // As with the target argument, this reply runs only if no further argument
                    // follows the slot.
                    sendError(ctx, Component.m_130674_("请为操作 " + operationName + " 指定完整参数"));
                    return 0;
                });
    }

    @Override
    protected void sendSuccess(CommandContext<CommandSourceStack> ctx, Component message) {
        // The prefix comes first and the message is appended after it, so the tag always leads the
        // line.
        MutableComponent fullMessage = createSuccessPrefix().m_7220_(message.m_6881_());
        ctx.getSource().m_288197_(() -> fullMessage, false);
    }

    @Override
    protected void sendError(CommandContext<CommandSourceStack> ctx, Component message) {
        MutableComponent errorMessage = createErrorPrefix().m_7220_(message.m_6881_());
        ctx.getSource().m_243053_(errorMessage);
    }

    @Override
    protected void sendSuccess(CommandContext<CommandSourceStack> ctx, Component message, ServerPlayer player) {
        MutableComponent fullMessage = createSuccessPrefix().m_7220_(message.m_6881_());
        ctx.getSource().m_288197_(() -> fullMessage, false);

        // The null check in shouldSendToTarget also covers the case where this returns no player.
        ServerPlayer source = ctx.getSource().m_230896_();
        // 只有在目标玩家存在且不是操作发起者时才发送消息
        if (shouldSendToTarget(player, source)) {
            player.m_213846_(fullMessage);
        }
    }

    @Override
    protected void sendError(CommandContext<CommandSourceStack> ctx, Component message, ServerPlayer player) {
        MutableComponent errorMessage = createErrorPrefix().m_7220_(message.m_6881_());
        ctx.getSource().m_243053_(errorMessage);

        ServerPlayer source = ctx.getSource().m_230896_();
        // 只有在目标玩家存在且不是操作发起者时才发送消息
        if (shouldSendToTarget(player, source)) {
            player.m_213846_(errorMessage);
        }
    }

    private MutableComponent createSuccessPrefix() {
        return Component.m_237113_("[Curios-Admin] ")
                .m_130940_(ChatFormatting.GREEN);
    }

    private MutableComponent createErrorPrefix() {
        return Component.m_237113_("[Curios-Admin] ")
                .m_130940_(ChatFormatting.DARK_RED);
    }

    private boolean shouldSendToTarget(ServerPlayer target, ServerPlayer source) {
        // Compares the two players' m_20148_ values. When an admin targets themselves, they get
        // the message only once, through the source.
        return target != null && source != null && !source.m_20148_().equals(target.m_20148_());
    }
}
