// Stand-in for L_Ender's Cataclysm (client): draws its effect hearts over the vanilla health row while an abyssal effect is on.
package com.github.L_Ender.cataclysm.client.event;

import com.github.L_Ender.cataclysm.init.ModEffect;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEvent {
    @SubscribeEvent
    public void onRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type()) {
            if (player.m_21023_(ModEffect.EFFECTABYSSAL_BURN.get())) {
                CustomHealth(event, 0);
            } else if (player.m_21023_(ModEffect.EFFECTABYSSAL_CURSE.get())) {
                CustomHealth(event, 18);
            }
        }
    }

    /**
     * Draws one 9×9 heart at the start of the row, then cancels the vanilla row, whereas Cataclysm
     * draws a heart for each heart of the player's health.
     */
    public void CustomHealth(RenderGuiOverlayEvent.Pre event, int back) {
        event.getGuiGraphics().m_280163_(new ResourceLocation("cataclysm", "textures/gui/effect_heart.png"), event.getWindow().width() / 2 - 91,
                event.getWindow().height() - 39, back, 0, 9, 9, 256, 256);
        event.setCanceled(true);
    }
}
