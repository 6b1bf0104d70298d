// Stand-in for Minecraft 1.20.1: the player on the client.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    @Override
    public void m_213846_(Component message) {
        host.Host.get().receive(null, message);
    }

    /**
     * actionBar is ignored; both kinds of message go through m_213846_.
     */
    public void m_5661_(Component message, boolean actionBar) {
        m_213846_(message);
    }
}
