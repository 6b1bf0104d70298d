// Stand-in for Brigadier: an argument's parsed value.
package com.mojang.brigadier.context;

public record ParsedArgument<S, T>(T getResult) {
}
