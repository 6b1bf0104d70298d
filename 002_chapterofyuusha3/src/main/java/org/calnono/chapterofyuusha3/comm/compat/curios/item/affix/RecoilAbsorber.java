/*
 * Has no behaviour of its own; all of it comes from CuriosItemBase.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.affix;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemBase;

public class RecoilAbsorber extends CuriosItemBase {
    public RecoilAbsorber(String name) {
        super(name);
    }
}
