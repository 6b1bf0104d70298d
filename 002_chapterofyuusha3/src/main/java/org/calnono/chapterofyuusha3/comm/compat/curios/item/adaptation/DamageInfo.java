/*
 * Mutable counters for one damage type: hits counted so far and ticks left before it expires.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.adaptation;

class DamageInfo {
    int tickCount = 0;
    int hitCount = 0;
}
