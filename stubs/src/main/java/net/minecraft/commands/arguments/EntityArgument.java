// Stand-in for Minecraft 1.20.1: a player argument (a name, @s, @p or @a).
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
    public static final SimpleCommandExceptionType f_91439_ = new SimpleCommandExceptionType(Component.m_237115_("argument.entity.notfound.player"));
    private final boolean single;

    private EntityArgument(boolean single) {
        this.single = single;
    }

    public static EntityArgument m_91466_() {
        return new EntityArgument(true);
    }

    public static EntityArgument m_91470_() {
        return new EntityArgument(false);
    }

    @Override
    public Selector parse(StringReader reader) {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        String text = reader.getString().substring(start, reader.getCursor());
        return new Selector(source -> {
            List<ServerPlayer> all = source.m_81377_().m_6846_().m_11314_();
            return switch (text) {
                case "@s" -> source.m_230896_() == null ? List.of() : List.of(source.m_230896_());
                case "@a" -> all;
                // The first listed player, not the one nearest the source as in Minecraft.
                case "@p" -> all.isEmpty() ? List.of() : List.of(all.get(0));
                // Exact name match only; Minecraft ignores case and also accepts UUIDs.
                default -> all.stream().filter(p -> p.m_6302_().equals(text)).toList();
            };
        }, single);
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Collection<ServerPlayer> players = m_91477_(context, name);
        // single is never checked: @a passes and the first match wins, where Minecraft rejects
        // several.
        return players.iterator().next();
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Collection<ServerPlayer> players = context.getArgument(name, Selector.class).find.apply(context.getSource());
        if (players.isEmpty()) {
            throw f_91439_.create();
        }
        return players;
    }

    public record Selector(Function<CommandSourceStack, Collection<ServerPlayer>> find, boolean single) {
    }
}
