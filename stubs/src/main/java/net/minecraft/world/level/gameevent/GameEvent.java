// Stand-in for Minecraft 1.20.1: a game event heard by sculk sensors.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    public static final GameEvent f_223707_ = new GameEvent("entity_die");
}
