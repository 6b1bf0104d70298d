// Stand-in for Enigmatic Legacy: the Scroll of a Thousand Curses, stronger with each curse its bearer wears.
package com.aizistral.enigmaticlegacy.items;

import com.aizistral.omniconfig.wrappers.Omniconfig;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CursedScroll extends Item implements ICurioItem {
    public static Omniconfig.PerhapsParameter damageBoost = new Omniconfig.PerhapsParameter(4);
    public static Omniconfig.PerhapsParameter miningBoost = new Omniconfig.PerhapsParameter(7);
    public static Omniconfig.PerhapsParameter regenBoost = new Omniconfig.PerhapsParameter(4);

    public CursedScroll() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag) {
        list.add(Component.m_237110_("tooltip.enigmaticlegacy.cursed_scroll1", damageBoost + "%"));
    }
}
