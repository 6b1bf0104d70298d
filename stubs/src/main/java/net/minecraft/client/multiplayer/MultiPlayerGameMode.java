// Stand-in for Minecraft 1.20.1: the client's side of the player's actions; a menu button click reaches the server's open menu.
package net.minecraft.client.multiplayer;

import host.Host;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu menu = Host.get().player.f_36096_;
        if (menu.f_38840_ == containerId) {
            menu.m_6366_(Host.get().player, buttonId);
        }
    }
}
