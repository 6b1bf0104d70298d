// Stand-in for Enigmatic Addons: its mob effects.
package auviotre.enigmatic.addon.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EnigmaticAddonEffects {
    public static final MobEffect PURE_RESISTANCE_EFFECT = new MobEffect(MobEffectCategory.BENEFICIAL, 0xF4F1E8) {};
}
