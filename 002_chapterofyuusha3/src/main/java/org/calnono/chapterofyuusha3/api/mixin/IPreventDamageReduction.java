/*
 * Getter and setter for a boolean flag stored on the implementing object.
 */
package org.calnono.chapterofyuusha3.api.mixin;

public interface IPreventDamageReduction {
    boolean isCy3$preventDamageReduction();

    void setCy3$preventDamageReduction(boolean cy3$preventDamageReduction);
}
