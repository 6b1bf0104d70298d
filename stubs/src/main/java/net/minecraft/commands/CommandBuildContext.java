// Stand-in for Minecraft 1.20.1: registry access for building commands.
package net.minecraft.commands;

import net.minecraft.core.HolderLookup;

public interface CommandBuildContext extends HolderLookup.Provider {
}
