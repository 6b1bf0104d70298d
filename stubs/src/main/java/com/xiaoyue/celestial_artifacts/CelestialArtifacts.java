// Stand-in for Celestial Artifacts: the mod class: its charms, and the holder's death hook of the Sacrificial Object.
package com.xiaoyue.celestial_artifacts;

import com.xiaoyue.celestial_artifacts.content.core.modular.ModularCurio;
import com.xiaoyue.celestial_artifacts.content.curios.charm.SacrificialObject;
import com.xiaoyue.celestial_artifacts.content.curios.charm.SolarMagnet;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import top.theillusivec4.curios.api.CuriosApi;

@Mod("celestial_artifacts")
public class CelestialArtifacts {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "celestial_artifacts");
    public static final RegistryObject<Item> SACRIFICIAL_OBJECT = ITEMS.register("sacrificial_object", () -> {
        ModularCurio curio = new ModularCurio(new Item.Properties());
        curio.add(new SacrificialObject());
        return curio;
    });
    public static final RegistryObject<Item> SOLAR_MAGNET = ITEMS.register("solar_magnet", () -> {
        ModularCurio curio = new ModularCurio(new Item.Properties());
        curio.add(new SolarMagnet());
        return curio;
    });

    public CelestialArtifacts() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.addListener(CelestialArtifacts::onDeath);
    }

    private static void onDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player && CuriosApi.getCuriosInventory(player).resolve()
                .map(inv -> inv.getCurios().values().stream().anyMatch(h -> {
                    for (int i = 0; i < h.getStacks().getSlots(); i++) {
                        if (h.getStacks().getStackInSlot(i).m_41720_() == SACRIFICIAL_OBJECT.get()) {
                            return true;
                        }
                    }
                    return false;
                })).orElse(false)) {
            SacrificialObject.onPlayerDeath(player);
        }
    }
}
