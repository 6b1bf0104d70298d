/*
 * A single static init call registers five affixes with the Champions API, each as a fresh
 * instance: assassin, grudge, liquid, air break and entangling.
 */
package org.calnono.chapterofyuusha3.comm.compat.champions.affix;

import top.theillusivec4.champions.Champions;

public class AffixManager {

    public static void init() {
        Champions.API.registerAffix(new AssassinAffix());
        Champions.API.registerAffix(new GrudgeAffix());
        Champions.API.registerAffix(new LiquidAffix());
        Champions.API.registerAffix(new AirBreakAffix());
        Champions.API.registerAffix(new EntanglingAffix());
    }

}
