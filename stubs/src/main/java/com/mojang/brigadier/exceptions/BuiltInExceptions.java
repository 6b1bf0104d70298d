// Stand-in for Brigadier: its own error texts.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

public class BuiltInExceptions {
    private static SimpleCommandExceptionType simple(String text) {
        return new SimpleCommandExceptionType(new LiteralMessage(text));
    }

    private static DynamicCommandExceptionType dynamic(String format) {
        return new DynamicCommandExceptionType(v -> new LiteralMessage(String.format(format, v)));
    }

    private static final SimpleCommandExceptionType UNKNOWN_COMMAND = simple("Unknown command");
    private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = simple("Incorrect argument for command");

    public SimpleCommandExceptionType dispatcherUnknownCommand() {
        return UNKNOWN_COMMAND;
    }

    public SimpleCommandExceptionType dispatcherUnknownArgument() {
        return UNKNOWN_ARGUMENT;
    }

    /**
     * From here down, each call builds a new type, unlike Brigadier, which returns one shared
     * instance per error. So getType() of two such errors never match by identity.
     */
    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() {
        return simple("Expected whitespace to end one argument, but found trailing data");
    }

    public DynamicCommandExceptionType literalIncorrect() {
        return dynamic("Expected literal %s");
    }

    public SimpleCommandExceptionType readerExpectedInt() {
        return simple("Expected integer");
    }

    public DynamicCommandExceptionType readerInvalidInt() {
        return dynamic("Invalid integer '%s'");
    }

    public SimpleCommandExceptionType readerExpectedEndOfQuote() {
        return simple("Unclosed quoted string");
    }

    public Dynamic2CommandExceptionType integerTooLow() {
        return new Dynamic2CommandExceptionType("Integer must not be less than %2$s, found %1$s");
    }

    public Dynamic2CommandExceptionType integerTooHigh() {
        return new Dynamic2CommandExceptionType("Integer must not be more than %2$s, found %1$s");
    }
}
