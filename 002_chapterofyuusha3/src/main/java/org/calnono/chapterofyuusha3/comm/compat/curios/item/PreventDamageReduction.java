package org.calnono.chapterofyuusha3.comm.compat.curios.item;

public class PreventDamageReduction extends CuriosItemBase {
    public PreventDamageReduction(String name) {
        super(name);
    }
}
