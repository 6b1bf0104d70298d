/*
 * Base for subcommands. register creates a literal named commandName that requires permissionLevel
 * through m_6761_, lets the subclass fill it in buildCommand, then attaches it under the supplied
 * parent.
 */
package org.calnono.chapterofyuusha3.comm.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

/**
 * 命令基类
 */
public abstract class BaseCommand implements CommandRegister {
    protected final String commandName;
    protected final int permissionLevel;

    /**
     * 构造函数
     *
     * @param commandName 命令名称
     * @param permissionLevel 需要的权限等级 (0-4)
     */
    public BaseCommand(String commandName, int permissionLevel) {
        this.commandName = commandName;
        this.permissionLevel = permissionLevel;
    }

    @Override
    public void register(LiteralArgumentBuilder<CommandSourceStack> command, CommandBuildContext context) {
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.m_82127_(commandName)
                .requires(source -> source.m_6761_(permissionLevel));

        // buildCommand runs before command.then because then builds the child node immediately, so
        // children added afterwards would be lost.
        buildCommand(builder, context);

        command.then(builder);
    }

    /**
     * 构建命令节点
     * 子类需要重写此方法来定义具体命令
     *
     * @param command 命令构建器
     */
    protected abstract void buildCommand(LiteralArgumentBuilder<CommandSourceStack> command, CommandBuildContext context);
}
