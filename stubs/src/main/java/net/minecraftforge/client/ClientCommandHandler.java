// Stand-in for Forge 47: the client-side command dispatcher (client dist); a typed command runs here first when it is known.
package net.minecraftforge.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandRuntimeException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientCommandHandler {
    private static CommandDispatcher<CommandSourceStack> commands;

    /**
     * Builds a fresh dispatcher from client registrations alone, unlike Forge, which also merges
     * in the server's commands.
     */
    public static void mergeServerCommands(CommandBuildContext context) {
        commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(commands, context));
    }

    public static boolean runCommand(String command) {
        if (commands == null) {
            return false;
        }
        CommandSourceStack source = Minecraft.m_91087_().f_91074_.m_20203_();
        try {
            commands.execute(command, source);
        } catch (CommandRuntimeException e) {
            source.m_243053_(e.m_79226_());
        } catch (CommandSyntaxException e) {
            if (e.getType() == CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand()
                    || e.getType() == CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument()) {
                return false;
            }
            source.m_243053_(Component.m_237113_(e.getMessage()));
        }
        return true;
    }
}
