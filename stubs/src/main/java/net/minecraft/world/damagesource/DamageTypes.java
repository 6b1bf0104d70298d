// Stand-in for Minecraft 1.20.1: the vanilla damage kinds, registered as the data pack would.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public interface DamageTypes {
    ResourceKey<DamageType> f_268515_ = register("magic", "magic");
    ResourceKey<DamageType> f_268511_ = register("indirect_magic", "indirectMagic");
    ResourceKey<DamageType> f_268450_ = register("lightning_bolt", "lightningBolt");
    ResourceKey<DamageType> f_268566_ = register("player_attack", "player");
    ResourceKey<DamageType> f_268464_ = register("mob_attack", "mob");
    ResourceKey<DamageType> f_268739_ = register("arrow", "arrow");
    ResourceKey<DamageType> f_268724_ = register("generic", "generic");
    ResourceKey<DamageType> f_268565_ = register("generic_kill", "genericKill");

    private static ResourceKey<DamageType> register(String name, String msgId) {
        ResourceLocation id = new ResourceLocation(name);
        // Every kind gets exhaustion 0.1 here, while in Minecraft some, such as magic and generic,
        // have 0.
        ForgeRegistry.of(Registries.f_268580_).register(id, new DamageType(msgId, 0.1F));
        return ResourceKey.m_135785_(Registries.f_268580_, id);
    }
}
