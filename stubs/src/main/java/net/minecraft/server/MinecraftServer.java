// Stand-in for Minecraft 1.20.1: the game server, with one level and its players.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Commands commands = new Commands();
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private final List<UUID> operators = new ArrayList<>();
    private int tickCount;

    public Commands m_129892_() {
        return commands;
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return dimension == Level.f_46428_ ? overworld : null;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public void op(GameProfile profile) {
        operators.add(profile.getId());
    }

    public int m_129944_(GameProfile profile) {
        // Every operator gets level 4, where the game reads each operator's stored level.
        return operators.contains(profile.getId()) ? 4 : 0;
    }

    public int m_129921_() {
        return tickCount;
    }

    /**
     * Runs the task at once, where the game queues it for the server thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    public void m_5705_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        ++tickCount;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
