// Stand-in for Minecraft 1.20.1: something that lives in a level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private Level level;
    protected UUID uuid = UUID.randomUUID();
    protected int tickCount;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Component m_7755_() {
        return Component.m_237113_(getClass().getSimpleName());
    }

    public String m_6302_() {
        return m_7755_().getString();
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public void m_213846_(Component message) {
    }

    public void m_8119_() {
        ++tickCount;
    }
}
