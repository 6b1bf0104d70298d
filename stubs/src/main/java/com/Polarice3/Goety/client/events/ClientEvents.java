// Stand-in for Goety (client): draws its own hearts over the vanilla health row while a Goety heart effect is on.
package com.Polarice3.Goety.client.events;

import com.Polarice3.Goety.Goety;
import com.Polarice3.Goety.common.effects.GoetyEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "goety", value = Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void setHearts(RenderGuiOverlayEvent.Pre event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type() && (player.m_21023_(GoetyEffects.CURSED.get())
                || player.m_21023_(GoetyEffects.ACID_VENOM.get()) || player.m_21023_(GoetyEffects.SPASMS.get()))) {
            for (int i = 0; i < Math.ceil(player.m_21223_() / 2); i++) {
                event.getGuiGraphics().m_280163_(Goety.location("textures/gui/custom_hearts.png"), event.getWindow().width() / 2 - 91 + i * 8,
                        event.getWindow().height() - 39, 0, 0, 9, 9, 256, 256);
            }
            event.setCanceled(true);
        }
    }
}
