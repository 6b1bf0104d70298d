// Stand-in for Minecraft 1.20.1: draws the GUI; records each texture blit, text and tooltip line asked for, so a test reads what a frame showed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Either;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    public void m_280163_(Object texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("blit " + texture + " at " + x + "," + y + " uv " + (int) u + "," + (int) v + " " + width + "x" + height);
    }

    public int m_280614_(Object font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add("text " + text.getString() + " at " + x + "," + y + " #" + Integer.toHexString(color));
        // The width is six per character here, not the font's measured width: for example, "Mana"
        // drawn at x 10 returns 34.
        return x + text.getString().length() * 6;
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        drawn.add("item " + stack + " at " + x + "," + y);
    }

    public void m_280153_(Object font, ItemStack stack, int mouseX, int mouseY) {
        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        stack.m_41651_(Minecraft.m_91087_().f_91074_, TooltipFlag.f_256752_).forEach(line -> elements.add(Either.left(line)));
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, elements));
        for (Either<FormattedText, TooltipComponent> element : elements) {
            element.left().ifPresent(text -> drawn.add("tooltip " + (text instanceof Component c ? c.getString() : text.getString())));
        }
    }
}
