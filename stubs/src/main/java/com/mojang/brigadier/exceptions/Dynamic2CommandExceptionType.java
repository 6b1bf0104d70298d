// Stand-in for Brigadier: a command error whose message takes two values.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.ImmutableStringReader;
import com.mojang.brigadier.LiteralMessage;

public class Dynamic2CommandExceptionType implements CommandExceptionType {
    private final String format;

    /**
     * Takes a format pattern here, where Brigadier's constructor takes a function of both values
     * that gives the message.
     */
    public Dynamic2CommandExceptionType(String format) {
        this.format = format;
    }

    public CommandSyntaxException createWithContext(ImmutableStringReader reader, Object a, Object b) {
        return new CommandSyntaxException(this, new LiteralMessage(String.format(format, a, b)), reader.getString(), reader.getCursor());
    }
}
