// Stand-in for Sophisticated Core: the translatable texts of its screens.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

import net.minecraft.network.chat.Component;

public class TranslationHelper {
    public static final TranslationHelper INSTANCE = new TranslationHelper();

    public Component translUpgrade(String upgradeName) {
        return Component.m_237115_("gui.sophisticatedcore.upgrades." + upgradeName);
    }

    public Component translUpgradeTooltip(String upgradeName) {
        return Component.m_237115_("gui.sophisticatedcore.upgrades." + upgradeName + ".tooltip");
    }
}
