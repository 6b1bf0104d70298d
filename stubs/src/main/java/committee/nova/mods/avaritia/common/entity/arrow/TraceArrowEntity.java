// Stand-in for Avaritia (Re:Avaritia): the homing arrow, which blows up where it lands.
package committee.nova.mods.avaritia.common.entity.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class TraceArrowEntity extends Arrow {
    public TraceArrowEntity(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        destroyArrow();
    }

    public void destroyArrow() {
        if (!m_9236_().f_46443_) {
            m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), 2.0F, Level.ExplosionInteraction.NONE);
            m_146870_();
        }
    }
}
