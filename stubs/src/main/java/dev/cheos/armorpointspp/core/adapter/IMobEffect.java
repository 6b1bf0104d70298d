// Stand-in for Armor Points++: a mob effect as the HUD sees it.
package dev.cheos.armorpointspp.core.adapter;

public interface IMobEffect {
}
