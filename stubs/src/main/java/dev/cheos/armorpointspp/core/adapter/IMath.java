// Stand-in for Armor Points++: its maths helper.
package dev.cheos.armorpointspp.core.adapter;

public class IMath {
    public int ceil(float value) {
        return (int) Math.ceil(value);
    }
}
