// Stand-in for Goety: a chat colour split into float channels.
package com.Polarice3.Goety.utils;

import net.minecraft.ChatFormatting;

public class ColorUtil {
    public final float red;
    public final float green;
    public final float blue;

    public ColorUtil(ChatFormatting formatting) {
        int color = formatting.m_126665_();
        red = (color >> 16 & 255) / 255.0F;
        green = (color >> 8 & 255) / 255.0F;
        blue = (color & 255) / 255.0F;
    }

    public float red() {
        return red;
    }

    public float green() {
        return green;
    }

    public float blue() {
        return blue;
    }
}
