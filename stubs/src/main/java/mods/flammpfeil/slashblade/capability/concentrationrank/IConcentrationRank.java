// Stand-in for SlashBlade: Resharped: a fighter's style rank, from rank points.
package mods.flammpfeil.slashblade.capability.concentrationrank;

import net.minecraft.world.entity.LivingEntity;

public interface IConcentrationRank {
    long getRawRankPoint();

    void setRawRankPoint(long point);

    default long getUnitCapacity() {
        return 300;
    }

    /**
     * Ignores time here; SlashBlade: Resharped decays rank points by time since the last update.
     */
    default ConcentrationRanks getRank(long time) {
        return ConcentrationRanks.values()[(int) Math.min(getRawRankPoint() / getUnitCapacity(), ConcentrationRanks.SSS.level)];
    }

    default void addRankPoint(LivingEntity entity, long point) {
        setRawRankPoint(Math.max(0, Math.min(getRawRankPoint() + point, getUnitCapacity() * (ConcentrationRanks.SSS.level + 1) - 1)));
    }

    enum ConcentrationRanks {
        NONE(0), D(1), C(2), B(3), A(4), S(5), SS(6), SSS(7);

        public final int level;

        ConcentrationRanks(int level) {
            this.level = level;
        }
    }
}
