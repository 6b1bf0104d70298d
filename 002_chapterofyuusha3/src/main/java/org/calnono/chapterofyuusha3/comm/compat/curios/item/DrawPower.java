package org.calnono.chapterofyuusha3.comm.compat.curios.item;

public class DrawPower extends CuriosItemBase {
    public DrawPower(String name) {
        super(name);
    }
}
