// Stand-in for Goety: the Totem of Souls, which stores the souls of kills.
package com.Polarice3.Goety.common.items.magic;

import com.Polarice3.Goety.api.items.magic.ITotem;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TotemOfSouls extends Item implements ITotem {
    public TotemOfSouls() {
        super(new Item.Properties().m_41487_(1));
    }

    public static int currentSouls(ItemStack stack) {
        return stack.m_41784_().m_128451_(SOULS_AMOUNT);
    }

    public static void increaseSouls(ItemStack stack, int souls) {
        stack.m_41784_().m_128405_(SOULS_AMOUNT, Math.min(MAX_SOULS, currentSouls(stack) + souls));
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_(currentSouls(stack) + "/" + MAX_SOULS));
    }
}
