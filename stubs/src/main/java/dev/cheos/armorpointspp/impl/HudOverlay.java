// Stand-in for Armor Points++ (client): replaces the vanilla health overlay with its health components, drawn through GuiGraphics.
package dev.cheos.armorpointspp.impl;

import java.util.ArrayDeque;
import java.util.Deque;

import dev.cheos.armorpointspp.core.RenderContext;
import dev.cheos.armorpointspp.core.adapter.IConfig;
import dev.cheos.armorpointspp.core.adapter.IDataProvider;
import dev.cheos.armorpointspp.core.adapter.IMobEffect;
import dev.cheos.armorpointspp.core.adapter.IPoseStack;
import dev.cheos.armorpointspp.core.adapter.IProfiler;
import dev.cheos.armorpointspp.core.adapter.IRenderer;
import dev.cheos.armorpointspp.core.render.HealthComponent;
import dev.cheos.armorpointspp.core.render.HealthTextComponent;
import dev.cheos.armorpointspp.core.texture.ITextureSheet;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Cancels only the vanilla health overlay and draws the heart row and its text in its place,
 * building a new context from the default options each time.
 */
@Mod.EventBusSubscriber(modid = "armorpointspp", value = Dist.CLIENT)
public class HudOverlay {
    public static final HealthComponent HEALTH = new HealthComponent();
    public static final HealthTextComponent HEALTH_TEXT = new HealthTextComponent();

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onOverlay(RenderGuiOverlayEvent.Pre event) {
        if (event.getOverlay() != VanillaGuiOverlay.PLAYER_HEALTH.type()) {
            return;
        }
        event.setCanceled(true);
        RenderContext ctx = new RenderContext(new IConfig() {}, new Data(Minecraft.m_91087_().f_91074_), new Renderer(event.getGuiGraphics()),
                new IPoseStack() {}, new Profiler(), event.getWindow().width() / 2 - 91, event.getWindow().height() - 39);
        HEALTH.render(ctx);
        HEALTH_TEXT.render(ctx);
    }

    private record Data(LocalPlayer player) implements IDataProvider {
        public float health() {
            return player.m_21223_();
        }

        public float maxHealth() {
            return player.m_21233_();
        }

        public float absorption() {
            return player.m_6103_();
        }

        public boolean isEffectActive(IMobEffect effect) {
            return player.m_21023_(((MobEffectImpl) effect).effect());
        }

        public boolean isEffectActive(String effectId) {
            var effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectId));
            return effect != null && player.m_21023_(effect);
        }

        /**
         * Freezing and hardcore always read as off here, where Armor Points++ takes them from the
         * player and the world.
         */
        public boolean isFullyFrozen() {
            return false;
        }

        public float percentFrozen() {
            return 0.0F;
        }

        public boolean isHardcore() {
            return false;
        }

        public boolean isCreative() {
            return player.m_7500_();
        }

        public int guiTicks() {
            return player.f_19797_;
        }

        public int invulnTime() {
            return player.f_19802_;
        }

        public long millis() {
            return System.currentTimeMillis();
        }

        public Effects effects() {
            return new Effects(MobEffectImpl.of(MobEffects.f_19605_), MobEffectImpl.of(MobEffects.f_19614_), MobEffectImpl.of(MobEffects.f_19615_));
        }
    }

    private static class Renderer implements IRenderer {
        private final GuiGraphics graphics;
        private ResourceLocation texture;

        Renderer(GuiGraphics graphics) {
            this.graphics = graphics;
        }

        public void setupTexture(ITextureSheet sheet) {
            texture = new ResourceLocation(sheet.texLocation());
        }

        public void blit(IPoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
            graphics.m_280163_(texture, x, y, u, v, width, height, textureWidth, textureHeight);
        }

        public void text(IPoseStack poseStack, String text, float x, float y, int color, boolean shadow) {
            graphics.m_280614_(null, Component.m_237113_(text), (int) x, (int) y, color, shadow);
        }
    }

    /**
     * Keeps the section names on a stack and nothing more; the game's profiler is not touched.
     */
    private static class Profiler implements IProfiler {
        private final Deque<String> sections = new ArrayDeque<>();

        public void push(String section) {
            sections.push(section);
        }

        public void pop() {
            sections.pop();
        }
    }
}
