// Stand-in for Minecraft 1.20.1: the game server, with one level and its players.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final Commands commands = new Commands();
    private final ServerLevel overworld = new ServerLevel(this);
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<UUID> operators = new ArrayList<>();

    public Commands m_129892_() {
        return commands;
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public ServerPlayer join(GameProfile profile, boolean operator) {
        ServerPlayer player = new ServerPlayer(this, overworld, profile);
        if (operator) {
            operators.add(profile.getId());
        }
        players.add(player);
        overworld.m_7967_(player);
        return player;
    }

    public int m_129944_(GameProfile profile) {
        return operators.contains(profile.getId()) ? 4 : 0;
    }

    public void m_5705_() {
        overworld.tick();
    }
}
