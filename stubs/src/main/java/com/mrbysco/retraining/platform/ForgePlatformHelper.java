// Stand-in for Retraining: what its "reset trades" button does on Forge: the trades of the open merchant screen are reset.
package com.mrbysco.retraining.platform;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;

public class ForgePlatformHelper {
    public void sendResetTradesMessage() {
        if (Minecraft.m_91087_().f_91080_ instanceof MerchantScreen screen) {
            screen.m_6262_().m_40075_().clear();
        }
    }
}
