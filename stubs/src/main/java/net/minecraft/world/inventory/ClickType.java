// Stand-in for Minecraft 1.20.1: the kind of a click on a container slot.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP
}
