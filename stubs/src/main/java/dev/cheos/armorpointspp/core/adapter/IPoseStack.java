// Stand-in for Armor Points++: the pose stack the HUD draws with.
package dev.cheos.armorpointspp.core.adapter;

public interface IPoseStack {
}
