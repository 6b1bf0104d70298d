package org.calnono.chapterofyuusha3.comm.compat.curios.item;

public class ExcessiveTreatment extends CuriosItemBase {
    public ExcessiveTreatment(String name) {
        super(name);
    }
}
