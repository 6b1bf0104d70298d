/*
 * Item with no behaviour beyond BaseItem's tooltip, built by calling m_41487_(1) on new
 * Properties.
 */
package org.calnono.chapterofyuusha3.comm.item;

public class MaidIronsSpell extends BaseItem {

    public MaidIronsSpell(String name) {
        super(new Properties().m_41487_(1), name);
    }
}
