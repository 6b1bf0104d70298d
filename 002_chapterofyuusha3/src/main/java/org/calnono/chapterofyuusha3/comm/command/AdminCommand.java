/*
 * Base for admin subcommands reached as /cy3 admin <subCommandName>. The constructor passes the
 * fixed root "admin" and level 2 to BaseCommand, whose register creates the gated admin literal
 * and then calls buildCommand. buildCommand adds the named subcommand node, lets the subclass
 * attach arguments through buildAdminCommand, and hangs the node under admin. The helper methods
 * prefix replies with a success or error tag and can copy them to a target player.
 */
package org.calnono.chapterofyuusha3.comm.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandRuntimeException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

/**
 * 管理员命令基类
 * 用于处理 /cy3 admin subcommand 格式的命令
 */
public abstract class AdminCommand extends BaseCommand {
    private static final String ADMIN_ROOT = "admin";
    private static final int ADMIN_LEVEL = 2;

    protected final String subCommandName;

    public AdminCommand(String subCommandName) {
        super(ADMIN_ROOT, ADMIN_LEVEL);
        this.subCommandName = subCommandName;
    }

    @Override
    protected final void buildCommand(LiteralArgumentBuilder<CommandSourceStack> command, CommandBuildContext context) {
        LiteralArgumentBuilder<CommandSourceStack> adminNode = createSubCommand()
                .requires(source -> {
                    // A failing permission check throws a CommandRuntimeException carrying a
                    // message instead of returning false. A passing check returns true.
                    if (!source.m_6761_(permissionLevel)) {
                        throw new CommandRuntimeException(Component.m_237113_("需要管理员权限"));
                    }
                    return true;
                })
                .executes(ctx -> {
                    // Runs when the subcommand is given with no further arguments. It replies with
                    // a hint and returns 1.
                    ctx.getSource().m_288197_(() -> Component.m_237113_("管理员命令\n使用 /cy3 admin help 查看可用命令"), false);
                    return 1;
                });

        // Children must be added before command.then, because Brigadier's then builds the node at
        // that moment. Changes made to adminNode afterwards would not reach the tree.
        buildAdminCommand(adminNode, context);
        command.then(adminNode);
    }

    /**
     * 构建管理员子命令
     */
    protected abstract void buildAdminCommand(LiteralArgumentBuilder<CommandSourceStack> adminNode, CommandBuildContext context);

    /**
     * 创建管理员子命令基础结构
     * 返回子命令节点
     */
    protected LiteralArgumentBuilder<CommandSourceStack> createSubCommand() {
        return Commands.m_82127_(subCommandName);
    }

    /**
     * 发送成功消息
     */
    protected void sendSuccess(CommandContext<CommandSourceStack> ctx, Component message) {
        ctx.getSource().m_288197_(() -> Component.m_237113_("§a[Admin] §f").m_7220_(message), false);
    }

    /**
     * 发送错误消息
     */
    protected void sendError(CommandContext<CommandSourceStack> ctx, Component message) {
        ctx.getSource().m_288197_(() -> Component.m_237113_("§c[Admin错误] §f").m_7220_(message), false);
    }

    /**
     * 向执行者发送成功消息，目标玩家与执行者不同时也发送给目标玩家
     * @param ctx 命令上下文
     * @param message 消息内容
     * @param player 目标玩家
     */
    protected void sendSuccess(CommandContext<CommandSourceStack> ctx, Component message, ServerPlayer player) {
        MutableComponent fullMessage = Component.m_237113_("§a[Admin] §f").m_7220_(message);

        // 向执行者发送消息
        ctx.getSource().m_288197_(() -> fullMessage, false);
        ServerPlayer sourcePlayer = ctx.getSource().m_230896_();
        // 向目标玩家发送消息（如果与执行者不同）
        if (player != null && (sourcePlayer == null || !sourcePlayer.m_20148_().equals(player.m_20148_()))) {
            player.m_213846_(fullMessage);
        }
    }

    /**
     * 向执行者发送错误消息，目标玩家与执行者不同时也发送给目标玩家
     * @param ctx 命令上下文
     * @param message 消息内容
     * @param player 目标玩家
     */
    protected void sendError(CommandContext<CommandSourceStack> ctx, Component message, ServerPlayer player) {
        MutableComponent fullMessage = Component.m_237113_("§c[Admin错误] §f").m_7220_(message);

        // 向执行者发送消息
        ctx.getSource().m_288197_(() -> fullMessage, false);
        ServerPlayer sourcePlayer = ctx.getSource().m_230896_();
        // 向目标玩家发送消息（如果与执行者不同）
        if (player != null && (sourcePlayer == null || !sourcePlayer.m_20148_().equals(player.m_20148_()))) {
            player.m_213846_(fullMessage);
        }
    }
}
