// Stand-in for Minecraft 1.20.1: a registry of game objects.
package net.minecraft.core;

public interface Registry<T> {
}
