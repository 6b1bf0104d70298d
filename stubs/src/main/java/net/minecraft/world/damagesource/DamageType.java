// Stand-in for Minecraft 1.20.1: a kind of damage.
package net.minecraft.world.damagesource;

public record DamageType(String f_268677_, float f_268484_) {
}
