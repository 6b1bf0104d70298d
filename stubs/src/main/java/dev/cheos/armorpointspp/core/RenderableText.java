// Stand-in for Armor Points++: a line of HUD text made of coloured parts, drawn left or right of a point.
package dev.cheos.armorpointspp.core;

import java.util.ArrayList;
import java.util.List;

import dev.cheos.armorpointspp.core.adapter.IPoseStack;
import dev.cheos.armorpointspp.core.adapter.IRenderer;

public class RenderableText {
    private final String text;
    private final List<RenderableText> parts = new ArrayList<>();
    private int color = 0xFFFFFF;
    private int padRight;
    private boolean shadow;
    private Alignment alignment = Alignment.LEFT;

    public RenderableText(String text) {
        this.text = text;
    }

    public RenderableText(int number) {
        this(String.valueOf(number));
    }

    public RenderableText append(RenderableText part) {
        parts.add(part);
        return this;
    }

    public RenderableText padRight(int pixels) {
        padRight = pixels;
        return this;
    }

    public RenderableText withColor(int color) {
        this.color = color;
        return this;
    }

    public RenderableText withShadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public RenderableText withAlignment(Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    private int width() {
        return text.length() * 6 + padRight + parts.stream().mapToInt(RenderableText::width).sum();
    }

    public void render(IPoseStack poseStack, IRenderer renderer, float x, float y) {
        float at = alignment == Alignment.RIGHT ? x - width() : x;
        if (!text.isEmpty()) {
            renderer.text(poseStack, text, at, y, color, shadow);
        }
        at += text.length() * 6 + padRight;
        for (RenderableText part : parts) {
            part.shadow = shadow;
            part.render(poseStack, renderer, at, y);
            at += part.width();
        }
    }

    public enum Alignment {
        LEFT, RIGHT
    }
}
