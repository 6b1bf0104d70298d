// Stand-in for Minecraft 1.20.1: a GUI screen; the host says which keys are held.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    public static boolean shiftDown;

    /**
     * This reads a flag that is set directly, not the keyboard state as the real Screen does.
     */
    public static boolean m_96638_() {
        return shiftDown;
    }

    public static boolean controlDown;
    public static boolean altDown;

    public static boolean m_96637_() {
        return controlDown;
    }

    public static boolean m_96639_() {
        return altDown;
    }

    protected final Component f_96539_;
    protected Minecraft f_96541_ = Minecraft.m_91087_();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.m_280614_(null, f_96539_, 8, 6, 0x404040, false);
    }
}
