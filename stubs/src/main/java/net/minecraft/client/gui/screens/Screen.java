// Stand-in for Minecraft 1.20.1: a GUI screen; the host says which keys are held.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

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
}
