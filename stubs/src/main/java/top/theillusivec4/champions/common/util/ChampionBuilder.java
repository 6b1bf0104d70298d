// Stand-in for Champions 2.x: makes a mob a champion of a given tier with given affixes (as its summon command and eggs do).
package top.theillusivec4.champions.common.util;

import java.util.List;
import top.theillusivec4.champions.api.IAffix;
import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.rank.Rank;

public class ChampionBuilder {
    /**
     * Only stores rank and affixes; Champions also runs the affixes' spawn hooks.
     */
    public static void spawnPreset(IChampion champion, int tier, List<IAffix> affixes) {
        champion.getServer().setRank(new Rank(tier));
        champion.getServer().setAffixes(affixes);
    }
}
