// Stand-in for Touhou Little Maid (its GeckoLib 3 copy): an entity's geo side: its model.
package com.github.tartaricacid.touhoulittlemaid.geckolib3.geo;

import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.ILocationModel;

public interface IGeoEntity {
    ILocationModel getGeoModel();
}
