// Stand-in for Meet Your Fight: the Swampjaw boss, whose attack goal circles and charges its target.
package lykrast.meetyourfight.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SwampjawEntity extends Mob {
    public SwampjawEntity(EntityType<? extends SwampjawEntity> type, Level level) {
        super(type, level);
        f_21345_.m_25352_(1, new PickAttackGoal(this));
    }

    static class PickAttackGoal extends Goal {
        private final SwampjawEntity swampjaw;
        private int orbitTicks;

        PickAttackGoal(SwampjawEntity swampjaw) {
            this.swampjaw = swampjaw;
        }

        @Override
        public boolean m_8036_() {
            return true;
        }

        @Override
        public void m_8037_() {
            Vec3 toTarget = swampjaw.m_5448_().m_20182_().m_82546_(swampjaw.m_20182_());
            if (++orbitTicks > 60) {
                orbitTicks = 0;
                swampjaw.m_20256_(toTarget.m_82541_());
            } else {
                updateOrbit();
            }
        }

        private void updateOrbit() {
            Vec3 target = swampjaw.m_5448_().m_20182_();
            double angle = orbitTicks * Math.PI / 30;
            swampjaw.m_6034_(target.f_82479_ + 8 * Math.cos(angle), target.f_82480_ + 4, target.f_82481_ + 8 * Math.sin(angle));
        }
    }
}
