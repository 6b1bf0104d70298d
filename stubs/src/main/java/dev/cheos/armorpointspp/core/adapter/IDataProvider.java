// Stand-in for Armor Points++: what the HUD reads about the local player.
package dev.cheos.armorpointspp.core.adapter;

public interface IDataProvider {
    float health();

    float maxHealth();

    float absorption();

    boolean isEffectActive(IMobEffect effect);

    boolean isEffectActive(String effectId);

    boolean isFullyFrozen();

    float percentFrozen();

    boolean isHardcore();

    boolean isCreative();

    int guiTicks();

    int invulnTime();

    long millis();

    Effects effects();

    record Effects(IMobEffect regeneration, IMobEffect poison, IMobEffect wither) {
    }
}
