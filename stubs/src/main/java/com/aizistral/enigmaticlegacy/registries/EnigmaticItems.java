// Stand-in for Enigmatic Legacy: its items used by these mods.
package com.aizistral.enigmaticlegacy.registries;

import com.aizistral.enigmaticlegacy.items.CursedScroll;
import net.minecraft.world.item.Item;

public class EnigmaticItems {
    public static final Item CURSED_SCROLL = new CursedScroll();
}
