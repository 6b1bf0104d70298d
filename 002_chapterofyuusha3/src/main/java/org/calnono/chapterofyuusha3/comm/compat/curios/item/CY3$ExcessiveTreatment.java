package org.calnono.chapterofyuusha3.comm.compat.curios.item;

public class CY3$ExcessiveTreatment extends CuriosItemBase {
    public CY3$ExcessiveTreatment(String name) {
        super(name);
    }
}
