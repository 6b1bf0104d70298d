// Stand-in for Minecraft 1.20.1: an illager whose spell goals warm up on a live target, then cast.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public abstract class SpellcasterIllager extends PathfinderMob {
    protected SpellcasterIllager(EntityType<? extends SpellcasterIllager> type, Level level) {
        super(type, level);
    }

    public abstract class SpellcasterUseSpellGoal extends Goal {
        private int warmup;

        @Override
        public boolean m_8036_() {
            LivingEntity target = m_5448_();
            return target != null && target.m_6084_();
        }

        @Override
        public boolean m_8045_() {
            return m_8036_() && warmup > 0;
        }

        @Override
        public void m_8056_() {
            // Fixed 20-tick warmup and no cooldown between casts, unlike the game's per-spell
            // warmup and interval.
            warmup = 20;
        }

        @Override
        public void m_8037_() {
            if (--warmup == 0) {
                m_8130_();
            }
        }

        protected abstract void m_8130_();
    }
}
