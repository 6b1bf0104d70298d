// Stand-in for Minecraft 1.20.1: the vanilla particles these mods show.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("portal");
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("damage_indicator");
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("block");
}
