// Stand-in for Minecraft 1.20.1 (Blaze3D): render state; the shader colour asked for is kept so it can be read.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }
}
