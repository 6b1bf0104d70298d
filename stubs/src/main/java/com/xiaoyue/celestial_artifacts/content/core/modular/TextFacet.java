// Stand-in for Celestial Artifacts: a facet that adds tooltip lines, with the mod's text helpers.
package com.xiaoyue.celestial_artifacts.content.core.modular;

import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.Level;

public interface TextFacet extends IFacet {
    void addText(Level level, List<Component> list);

    static MutableComponent wrap(Component text) {
        return Component.m_237113_("- ").m_7220_(text).m_130940_(ChatFormatting.GRAY);
    }

    static MutableComponent num(int value) {
        return Component.m_237113_(String.valueOf(value)).m_130940_(ChatFormatting.AQUA);
    }
}
