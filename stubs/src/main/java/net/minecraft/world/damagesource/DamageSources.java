// Stand-in for Minecraft 1.20.1: makes the common damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.m_175515_(Registries.f_268580_);
    }

    public DamageSource m_269079_(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(damageTypes.m_246971_(key), direct, causing);
    }

    /**
     * Builds a new source on each call, while Minecraft returns one cached instance, so identity
     * checks behave differently.
     */
    public DamageSource m_269264_() {
        return m_269079_(DamageTypes.f_268724_, null, null);
    }

    public DamageSource m_269425_() {
        return m_269079_(DamageTypes.f_268515_, null, null);
    }

    public DamageSource m_269104_(Entity direct, Entity causing) {
        return m_269079_(DamageTypes.f_268511_, direct, causing);
    }

    public DamageSource m_269075_(Player player) {
        return m_269079_(DamageTypes.f_268566_, player, player);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return m_269079_(DamageTypes.f_268464_, mob, mob);
    }

    public DamageSource m_269299_(Entity arrow, Entity owner) {
        return m_269079_(DamageTypes.f_268739_, arrow, owner);
    }
}
