// Stand-in for Refined Storage: whether an operation is carried out or only tried.
package com.refinedmods.refinedstorage.api.util;

public enum Action {
    PERFORM,
    SIMULATE
}
