// Stand-in for Avaritia (Re:Avaritia): the arrow of the Longbow of the Heavens, which remembers its shooter.
package committee.nova.mods.avaritia.common.entity.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class HeavenArrowEntity extends Arrow {
    private LivingEntity shooter;

    public HeavenArrowEntity(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    private HeavenArrowEntity(Level level, LivingEntity shooter) {
        super(level, shooter);
        this.shooter = shooter;
    }

    public static HeavenArrowEntity create(Level level, LivingEntity shooter) {
        return new HeavenArrowEntity(level, shooter);
    }
}
