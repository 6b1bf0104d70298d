// Stand-in for Minecraft 1.20.1: runs a mob's goals each tick.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoalSelector {
    private final Map<Goal, Boolean> goals = new LinkedHashMap<>();

    /**
     * Priority is ignored and goals never compete for control flags, unlike the game.
     */
    public void m_25352_(int priority, Goal goal) {
        goals.put(goal, false);
    }

    public void m_25373_() {
        for (Map.Entry<Goal, Boolean> e : goals.entrySet()) {
            Goal goal = e.getKey();
            boolean running = e.getValue();
            if (running && !goal.m_8045_()) {
                goal.m_8041_();
                e.setValue(running = false);
            } else if (!running && goal.m_8036_()) {
                goal.m_8056_();
                e.setValue(running = true);
            }
            if (running) {
                goal.m_8037_();
            }
        }
    }
}
