package org.calnono.chapterofyuusha3.comm.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;

/**
 * 命令注册器接口
 * 用于注册子命令
 */
public interface CommandRegister {
    /**
     * 注册子命令
     *
     * @param rootCommand 根命令构建器
     */
    void register(LiteralArgumentBuilder<CommandSourceStack> rootCommand, CommandBuildContext buildContext);
}
