// Stand-in for Enigmatic Legacy: tooltip lines from lang keys.
package com.aizistral.enigmaticlegacy.helpers;

import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class ItemLoreHelper {
    public static void addLocalizedString(List<Component> list, String key) {
        list.add(Component.m_237115_(key).m_130940_(ChatFormatting.GRAY));
    }

    public static void addLocalizedString(List<Component> list, String key, ChatFormatting format, Object... values) {
        Object[] args = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = values[i] instanceof Component c ? c : Component.m_237113_(String.valueOf(values[i])).m_130940_(format);
        }
        list.add(Component.m_237110_(key, args).m_130940_(ChatFormatting.GRAY));
    }

    public static void indicateCursedOnesOnly(List<Component> list) {
        list.add(Component.m_237115_("tooltip.enigmaticlegacy.cursedOnesOnly1").m_130940_(ChatFormatting.DARK_RED));
    }
}
