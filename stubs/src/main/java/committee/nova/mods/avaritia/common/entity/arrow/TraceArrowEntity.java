// Stand-in for Avaritia (Re:Avaritia): the homing arrow.
package committee.nova.mods.avaritia.common.entity.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class TraceArrowEntity extends Arrow {
    public TraceArrowEntity(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }
}
