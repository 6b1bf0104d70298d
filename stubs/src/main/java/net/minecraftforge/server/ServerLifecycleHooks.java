// Stand-in for Forge: the running server.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    public static MinecraftServer getCurrentServer() {
        return host.Host.get() == null ? null : host.Host.get().server;
    }
}
