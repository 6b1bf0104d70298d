// Stand-in for Touhou Little Maid (its GeckoLib 3 copy): an animated model and the chain of bones down to its head.
package com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated;

import java.util.List;

public class AnimatedGeoModel implements ILocationModel {
    private final List<AnimatedGeoBone> headBones;

    public AnimatedGeoModel(List<AnimatedGeoBone> headBones) {
        this.headBones = headBones;
    }

    public List<AnimatedGeoBone> headBones() {
        return headBones;
    }
}
