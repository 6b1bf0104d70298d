/*
 * Builds the /cy3 server command tree and the /cy3c client tree from two static lists of
 * CommandRegister entries. Init code adds entries with addSubCommandServer or addSubCommandClient.
 * The registration handlers read the lists when the command events fire, so anything added after
 * an event has fired is missing from that tree. Each tree gets a root reply, then a help node,
 * then one register call per entry.
 */
package org.calnono.chapterofyuusha3.comm.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;

/**
 * CY3 模组命令系统
 */
public class CY3Command {
    /**
     * Both lists are plain ArrayLists that are filled at init and read during registration.
     * Duplicates are not filtered out.
     */
    private static final List<CommandRegister> SERVER_SUB_COMMANDS = new ArrayList<>();
    private static final List<CommandRegister> CLIENT_SUB_COMMANDS = new ArrayList<>();
    private static final String ROOT_COMMAND = "cy3";
    private static final String CLIENT_ROOT_COMMAND = "cy3c"; // 客户端命令使用不同的命名空间

    public static void registerServerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        CommandBuildContext buildContext = event.getBuildContext();

        // 创建根命令
        LiteralArgumentBuilder<CommandSourceStack> rootCommand = Commands.m_82127_(ROOT_COMMAND)
                .executes(ctx -> {
                    ctx.getSource().m_288197_(() -> Component.m_237113_("CY3 模组命令帮助\n使用 /cy3 help 查看可用命令"), false);
                    return 1;
                });

        // 添加帮助子命令
        rootCommand.then(Commands.m_82127_("help").executes(ctx -> {
             StringBuilder helpText = new StringBuilder("CY3 模组可用命令:\n");
             SERVER_SUB_COMMANDS.forEach(cmd -> {
                 // Only BaseCommand entries are listed, each by its commandName. Every
                 // AdminCommand shares the name "admin", so two admin subcommands produce two
                 // identical "/cy3 admin" lines.
                 if (cmd instanceof BaseCommand) {
                     helpText.append("/cy3 ").append(((BaseCommand) cmd).commandName).append("\n");
                 }
             });

             ctx.getSource().m_288197_(() -> Component.m_237113_(helpText.toString()), false);
             return 1;
         }));

        // 注册所有子命令
        SERVER_SUB_COMMANDS.forEach(cmd -> cmd.register(rootCommand, buildContext));

        dispatcher.register(rootCommand);
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerClientCommands(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        CommandBuildContext buildContext = event.getBuildContext();

        // 创建客户端根命令（使用不同的命名空间避免冲突）
        LiteralArgumentBuilder<CommandSourceStack> rootCommand = Commands.m_82127_(CLIENT_ROOT_COMMAND)
                .executes(ctx -> {
                    ctx.getSource().m_288197_(() -> Component.m_237113_("CY3 模组客户端命令帮助\n使用 /cy3c help 查看可用命令"), false);
                    return 1;
                });

        // 添加帮助子命令
        rootCommand.then(Commands.m_82127_("help").executes(ctx -> {
            // The client help text is rebuilt from CLIENT_SUB_COMMANDS on each run, the same way
            // as the server help.
            StringBuilder helpText = new StringBuilder("CY3 模组可用客户端命令:\n");
            CLIENT_SUB_COMMANDS.forEach(cmd -> {
                if (cmd instanceof BaseCommand) {
                    helpText.append("/cy3c ").append(((BaseCommand) cmd).commandName).append("\n");
                }
            });

            ctx.getSource().m_288197_(() -> Component.m_237113_(helpText.toString()), false);
            return 1;
        }));

        // 注册所有客户端子命令
        CLIENT_SUB_COMMANDS.forEach(cmd -> cmd.register(rootCommand, buildContext));

        dispatcher.register(rootCommand);
    }

    /**
     * 注册子命令
     *
     * @param subCommand 子命令实例
     */
    public static void addSubCommandServer(CommandRegister subCommand) {
        SERVER_SUB_COMMANDS.add(subCommand);
    }

    /**
     * 注册客户端子命令
     *
     * @param subCommand 子命令实例
     */
    @OnlyIn(Dist.CLIENT)
    public static void addSubCommandClient(CommandRegister subCommand) {
        CLIENT_SUB_COMMANDS.add(subCommand);
    }
}
