/*
 * Gives every sacrificial admin command one shared shape. The constructor passes the fixed name
 * "sacrificial" to the parent and stores one operation name for each subclass. When the admin tree
 * is built, the final buildAdminCommand creates a node named after that operation and attaches a
 * default handler that prints a help hint and returns 1. It then lets the subclass add its
 * branches through buildSacrificialCommand, and only then attaches the finished node under the
 * admin node, so a subclass cannot change this order.
 */
package org.calnono.chapterofyuusha3.comm.command.admin.sacrificial;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

import org.calnono.chapterofyuusha3.comm.command.AdminCommand;

/**
 * Sacrificial 管理员命令类别
 * <p>
 * 适用于所有管理 sacrificial 事件的命令。
 * <br>
 * 可做为所有 sacrificial 相关命令的父类。
 */
public abstract class SacrificialAdminCommand extends AdminCommand {
    /// 指令的操作名称
    protected final String operationName;

    /**
     * 创建 Sacrificial 指令。
     * @param operationName 指令操作名称。
     */
    public SacrificialAdminCommand(String operationName) {
        super("sacrificial");
        this.operationName = operationName;
    }

    /**
     * 构建 Sacrificial 管理员指令。
     */
    @Override
    protected final void buildAdminCommand(
            LiteralArgumentBuilder<CommandSourceStack> adminNode,
            CommandBuildContext context) {
        // 创建 sacrificial 指令节点
        var sacrificialNode = createOperationCommand()
                .executes(ctx -> {
                    ctx.getSource().m_288197_(
                            () -> Component.m_237113_("Sacrificial 管理员功能\n" +
                                    "使用 /cy3 admin sacrificial help 查看可用操作"),
                            false
                    );
                    // Returning 1 marks the bare operation as a success. A subclass may call
                    // executes on the same node again to replace this handler, as
                    // SacrificialLevelCommand does with its query.
                    return 1;
                });

        // 让子类构建具体功能
        buildSacrificialCommand(sacrificialNode, context);

        // 将 sacrificial 节点添加到 admin 节点
        adminNode.then(sacrificialNode);
    }

    /**
     * 子类实现此方法来构建具体的 sacrificial 功能
     */
    protected abstract void buildSacrificialCommand(
            LiteralArgumentBuilder<CommandSourceStack> sacrificialNode,
            CommandBuildContext context);

    /**
     * 创建操作名指令节点。
     * <p>
     * 可重写此方法以定制操作名指令的基础结构。
     * @return 以操作名为名称的 LiteralArgumentBuilder
     */
    protected LiteralArgumentBuilder<CommandSourceStack> createOperationCommand() {
        return Commands.m_82127_(operationName);
    }
}
