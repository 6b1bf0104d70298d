/*
 * Integer counter accessors: read, overwrite, add to and reset.
 */
package org.calnono.chapterofyuusha3.api.mixin;

public interface ISacrificial {
    int cy3$getSacrificial();

    void cy3$setSacrificial(int value);

    void cy3$addSacrificial(int value);

    void cy3$resetSacrificial();
}
