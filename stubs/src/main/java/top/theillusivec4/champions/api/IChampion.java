// Stand-in for Champions 2.x: the champion data of a living entity.
package top.theillusivec4.champions.api;

import java.util.List;
import java.util.Optional;
import net.minecraft.world.entity.LivingEntity;
import top.theillusivec4.champions.common.rank.Rank;

public interface IChampion {
    LivingEntity getLivingEntity();

    Server getServer();

    interface Server {
        Optional<Rank> getRank();

        void setRank(Rank rank);

        List<IAffix> getAffixes();

        void setAffixes(List<IAffix> affixes);
    }
}
