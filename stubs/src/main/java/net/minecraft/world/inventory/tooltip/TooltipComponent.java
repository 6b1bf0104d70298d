// Stand-in for Minecraft 1.20.1: a non-text element of a tooltip.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
