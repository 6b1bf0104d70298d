/*
 * Declares int getter and setter pairs for InvulTick and Meteoring, a float pair for Spin, and a
 * setter that takes a float health value.
 */
package org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid;

public interface MaidAbilityHelper {
    int cy3$getInvulTick();
    void cy3$setInvulTick(int tick);

    int cy3$getMeteoring();
    void cy3$setMeteoring(int value);

    float cy3$getSpin();
    void cy3$setSpin(float angle);

    void cy3$setHealth(float health);
}
