// Stand-in for Armor Points++: how frozen hearts are shown.
package dev.cheos.armorpointspp.core;

public enum FrostbiteStyle {
    FULL, OVERLAY, ICON
}
