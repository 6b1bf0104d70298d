// Stand-in for Minecraft 1.20.1 (Blaze3D): the render clock in seconds.
package com.mojang.blaze3d;

public class Blaze3D {
    public static double m_83640_() {
        return System.nanoTime() / 1.0E9;
    }
}
