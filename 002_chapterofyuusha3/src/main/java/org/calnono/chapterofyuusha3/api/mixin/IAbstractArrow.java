/*
 * Accessor pair for an integer fluid penetration level stored on arrows.
 */
package org.calnono.chapterofyuusha3.api.mixin;

public interface IAbstractArrow {

    int getFluidPenetrationLevel();

    void setFluidPenetrationLevel(int level);

}
