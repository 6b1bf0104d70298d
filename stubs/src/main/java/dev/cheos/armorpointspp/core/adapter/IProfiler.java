// Stand-in for Armor Points++: the profiler sections the HUD opens and closes.
package dev.cheos.armorpointspp.core.adapter;

public interface IProfiler {
    void push(String section);

    void pop();
}
