// Stand-in for Armor Points++: wraps a game mob effect for the HUD.
package dev.cheos.armorpointspp.impl;

import dev.cheos.armorpointspp.core.adapter.IMobEffect;
import net.minecraft.world.effect.MobEffect;

public record MobEffectImpl(MobEffect effect) implements IMobEffect {
    public static MobEffectImpl of(MobEffect effect) {
        return new MobEffectImpl(effect);
    }
}
