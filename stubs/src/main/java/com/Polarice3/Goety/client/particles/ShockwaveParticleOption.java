// Stand-in for Goety: a coloured shockwave ring particle.
package com.Polarice3.Goety.client.particles;

import net.minecraft.core.particles.ParticleOptions;

public record ShockwaveParticleOption(float red, float green, float blue, float radius, int life, boolean grow) implements ParticleOptions {
}
