// Stand-in for Champions 2.x: a champion rank.
package top.theillusivec4.champions.common.rank;

public class Rank {
    private final int tier;

    public Rank(int tier) {
        this.tier = tier;
    }

    public int getTier() {
        return tier;
    }
}
