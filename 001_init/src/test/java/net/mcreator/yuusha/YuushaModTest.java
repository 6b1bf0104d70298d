/*
 * Boots a client-side Host once for the class and checks the yuusha registrations. The first test
 * counts items and mob effects under the yuusha namespace, matches the combat and food_and_drinks
 * creative tabs exactly, and checks the size and first entry of the ingredients tab. The second
 * test checks that the two immunity effects strip MobEffects.f_19610_ and f_19620_ from the shared
 * player within one server tick.
 */
package net.mcreator.yuusha;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.mcreator.yuusha.init.YuushaModItems;
import net.mcreator.yuusha.init.YuushaModMobEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class YuushaModTest {
    static Host host;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
    }

    /**
     * Looks a creative tab up in the tab registry by a bare id, which ResourceLocation puts in the
     * minecraft namespace. It maps the tab's m_260957_ stacks to their items in order, so callers
     * can compare whole lists or index entries.
     */
    private static List<Item> tab(String name) {
        CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation(name));
        return tab.m_260957_().stream().map(ItemStack::m_41720_).toList();
    }

    @Test
    void itemsAndEffectsRegisteredAndPlacedInTabs() {
        assertEquals(208, ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.m_135827_().equals("yuusha")).count());
        assertEquals(4, ForgeRegistries.MOB_EFFECTS.getKeys().stream().filter(id -> id.m_135827_().equals("yuusha")).count());
        // List equality also checks order, so reordering the tab's entries breaks these asserts
        // even when the same items are present.
        assertEquals(List.of(YuushaModItems.AWAKENED_ICHORIUM_SWORD.get(), YuushaModItems.FORBIDDEN_SWORD.get(),
                YuushaModItems.FAKE_COSMOS_SWORD.get()), tab("combat"));
        assertEquals(List.of(YuushaModItems.GRIEF_SEED.get(), YuushaModItems.STEWED_MAGGOT.get()), tab("food_and_drinks"));
        assertEquals(203, tab("ingredients").size());
        assertEquals(YuushaModItems.IGNITIUM_STAR.get(), tab("ingredients").get(0));
    }

    @Test
    void immunityEffectsClearBlindnessAndLevitationNextTick() {
        ServerPlayer player = host.player;
        player.m_7292_(new MobEffectInstance(YuushaModMobEffects.IMMUNE_BLINDNESS.get(), 100));
        player.m_7292_(new MobEffectInstance(YuushaModMobEffects.IMMUNE_LEVITATION.get(), 100));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 200));
        // The f_19610_ and f_19620_ instances last 200 ticks, twice the immunity effects' 100.
        // Their absence after this single tick must therefore come from the immunity effects, not
        // from expiry.
        host.server.m_5705_();
        assertFalse(player.m_21023_(MobEffects.f_19610_));
        assertFalse(player.m_21023_(MobEffects.f_19620_));
        // The immunity effect has to stay active after the tick in which it acted.
        assertTrue(player.m_21023_(YuushaModMobEffects.IMMUNE_BLINDNESS.get()));
    }
}
