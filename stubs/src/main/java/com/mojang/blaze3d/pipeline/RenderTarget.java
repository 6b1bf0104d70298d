// Stand-in for Minecraft 1.20.1 (Blaze3D): a framebuffer; counts how often it is bound for writing.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public int writeBinds;

    public void m_83947_(boolean setViewport) {
        writeBinds++;
    }
}
