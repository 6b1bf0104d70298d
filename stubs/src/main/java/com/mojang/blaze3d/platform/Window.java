// Stand-in for Minecraft 1.20.1 (Blaze3D): the game window's scaled size.
package com.mojang.blaze3d.platform;

public record Window(int width, int height) {
}
