// Stand-in for Sophisticated Core: an upgrade that works each tick.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public interface ITickableUpgrade {
    void tick(LivingEntity entity, Level level, BlockPos pos);
}
