// Stand-in for Celestial Artifacts: the base of its curio items.
package com.xiaoyue.celestial_artifacts.content.core.modular;

import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class BaseCurio extends Item implements ICurioItem {
    public BaseCurio(Properties properties) {
        super(properties.m_41487_(1));
    }
}
