// Stand-in for Touhou Little Maid (its GeckoLib 3 copy): a renderer of geo entities.
package com.github.tartaricacid.touhoulittlemaid.geckolib3.geo;

public interface IGeoEntityRenderer<T> {
    IGeoEntity getGeoEntity(T entity);
}
