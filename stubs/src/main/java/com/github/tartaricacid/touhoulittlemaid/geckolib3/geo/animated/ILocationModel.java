// Stand-in for Touhou Little Maid (its GeckoLib 3 copy): a model that can locate bones.
package com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated;

public interface ILocationModel {
}
