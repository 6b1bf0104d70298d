// Stand-in for Brigadier: a plain message text.
package com.mojang.brigadier;

public record LiteralMessage(String getString) implements Message {
}
