// Stand-in for Celestial Artifacts: a curio built from facets that tick and describe it.
package com.xiaoyue.celestial_artifacts.content.core.modular;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import top.theillusivec4.curios.api.SlotContext;

public class ModularCurio extends BaseCurio {
    private final List<IFacet> facets = new ArrayList<>();

    public ModularCurio(Properties properties) {
        super(properties);
    }

    public void add(IFacet facet) {
        facets.add(facet);
    }

    @Override
    public void curioTick(SlotContext context, ItemStack stack) {
        for (IFacet facet : facets) {
            if (facet instanceof TickFacet tick) {
                tick.tick(context.entity(), stack);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag) {
        for (IFacet facet : facets) {
            if (facet instanceof TextFacet text) {
                text.addText(level, list);
            }
        }
    }
}
