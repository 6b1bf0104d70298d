// Stand-in for Touhou Little Maid: a maid's favorability towards her owner.
package com.github.tartaricacid.touhoulittlemaid.entity.favorability;

public class FavorabilityManager {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
