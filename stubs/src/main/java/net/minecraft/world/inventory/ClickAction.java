// Stand-in for Minecraft 1.20.1: a primary or secondary click.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY, SECONDARY
}
