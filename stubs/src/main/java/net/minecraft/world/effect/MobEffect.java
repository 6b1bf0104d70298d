// Stand-in for Minecraft 1.20.1: a status effect type.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;
    private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    /**
     * Empty here, while Minecraft's base method applies regeneration, poison, wither and others.
     */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    public boolean m_19486_() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    public MobEffectCategory m_19483_() {
        return category;
    }

    public String m_19481_() {
        if (descriptionId == null) {
            net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKey(this);
            // Minecraft gives "effect.unregistered_sadface" when there is no key and turns "/"
            // into ".".
            descriptionId = id == null ? "effect.unregistered" : "effect." + id.m_135827_() + "." + id.m_135815_();
        }
        return descriptionId;
    }

    public void m_19461_(net.minecraft.world.entity.Entity source, net.minecraft.world.entity.Entity indirectSource, LivingEntity entity, int amplifier, double health) {
        m_6742_(entity, amplifier);
    }
}
