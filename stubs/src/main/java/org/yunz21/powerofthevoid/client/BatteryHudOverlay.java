// Stand-in for Power of the Void (client): the battery HUD overlay, registered above all others.
package org.yunz21.powerofthevoid.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "powerofthevoid", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class BatteryHudOverlay {
    private static final ResourceLocation BATTERY = new ResourceLocation("powerofthevoid", "textures/gui/battery.png");
    public static final IGuiOverlay HUD_BATTERY = (gui, guiGraphics, partialTick, width, height) ->
            guiGraphics.m_280163_(BATTERY, width - 40, height - 20, 0, 0, 32, 16, 32, 16);

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("battery", HUD_BATTERY);
    }
}
