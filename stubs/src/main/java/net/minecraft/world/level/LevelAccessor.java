// Stand-in for Minecraft 1.20.1: what a procedure may ask of a level.
package net.minecraft.world.level;

public interface LevelAccessor {
    boolean m_5776_();
}
