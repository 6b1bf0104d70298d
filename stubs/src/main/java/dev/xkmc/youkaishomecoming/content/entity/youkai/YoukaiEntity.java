// Stand-in for Youkai's Homecoming: a youkai, whose combat progress stands for its health.
package dev.xkmc.youkaishomecoming.content.entity.youkai;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class YoukaiEntity extends PathfinderMob {
    public final CombatProgress combatProgress = new CombatProgress();

    public YoukaiEntity(EntityType<? extends YoukaiEntity> type, Level level) {
        super(type, level);
    }

    public static class CombatProgress {
        private float progress = -1;

        public float get(YoukaiEntity entity) {
            return progress < 0 ? entity.m_21223_() : progress;
        }

        public void set(YoukaiEntity entity, float value) {
            progress = Math.max(0, value);
            entity.m_21153_(progress);
        }
    }
}
