// Stand-in for Avaritia (Re:Avaritia): the arrow of the Longbow of the Heavens, which remembers its shooter.
package committee.nova.mods.avaritia.common.entity.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class HeavenArrowEntity extends Arrow {
    private LivingEntity shooter;

    public HeavenArrowEntity(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public static HeavenArrowEntity create(Level level, LivingEntity shooter) {
        HeavenArrowEntity arrow = new HeavenArrowEntity(EntityType.f_20548_, level);
        arrow.shooter = shooter;
        arrow.m_6034_(shooter.m_20185_(), shooter.m_20186_() + shooter.m_20192_() - 0.1, shooter.m_20189_());
        return arrow;
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
    }
}
