/*
 * Checks, after a client-side Host boot, that the core mod wired up its registries, attribute,
 * network packets, /cy3 command tree and creative tab. Counts filter each registry's keys to the
 * mod's namespace, so content from other mods does not change them.
 */
package org.calnono.chapterofyuusha3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import org.calnono.chapterofyuusha3.comm.attributes.Attributes;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.network.ModNetwork;
import org.calnono.chapterofyuusha3.network.pack.BatchBlockBreakEffectsPacket;
import org.calnono.chapterofyuusha3.network.pack.ConfigSyncPacket;
import org.calnono.chapterofyuusha3.network.pack.LiquidTransformationEffectsPacket;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CoreStartTest {
    static Host host;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
    }

    private static long count(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals(ChapterOfYuusha3Core.MODID)).count();
    }

    @Test
    void modBuiltWithEverythingItWires() {
        // These pin the registered totals. Adding or removing an item, enchantment or effect means
        // updating them, and the tab test below also depends on the enchantments.
        assertEquals(19, count(ForgeRegistries.ITEMS));
        assertEquals(8, count(ForgeRegistries.ENCHANTMENTS));
        assertEquals(1, count(ForgeRegistries.MOB_EFFECTS));
        // The player must have an instance for EXCESSIVE_TREATMENT.
        assertNotNull(host.player.m_21051_(Attributes.EXCESSIVE_TREATMENT.get()));
        assertTrue(ModNetwork.isRegister());
        for (Class<?> packet : List.of(LiquidTransformationEffectsPacket.class, BatchBlockBreakEffectsPacket.class, ConfigSyncPacket.class)) {
            assertTrue(ModNetwork.INSTANCE.isRegistered(packet), packet.getSimpleName());
        }
        // The cy3 literal must be a direct child of the dispatcher root.
        assertNotNull(host.dispatcher().getRoot().getChild("cy3"));
    }

    @Test
    void helpCommandsAnswer() {
        // Replies are compared as whole strings, line breaks included, so any change to the
        // command output has to be mirrored here.
        assertEquals(List.of("CY3 模组命令帮助\n使用 /cy3 help 查看可用命令"), host.command("/cy3"));
        assertEquals(List.of("CY3 模组可用命令:\n/cy3 admin\n/cy3 admin\n"), host.command("/cy3 help"));
    }

    @Test
    void creativeTabHoldsItemsAndEveryEnchantedBookLevel() {
        CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation(ChapterOfYuusha3Core.MODID, "creative_tab"));
        List<ItemStack> items = tab.m_260957_();
        assertTrue(items.stream().anyMatch(s -> s.m_41720_() == ModItems.ADAPTATION.get()));
        // A stack counts as a book when m_41163_ returns a non-empty list for it.
        long books = items.stream().filter(s -> !EnchantedBookItem.m_41163_(s).isEmpty()).count();
        // The expected number of books is m_6586_ - m_44702_ + 1 for each of the mod's
        // enchantments, summed; for example 3 - 1 + 1 = 3 books.
        long levels = ForgeRegistries.ENCHANTMENTS.getValues().stream()
                .filter(e -> ForgeRegistries.ENCHANTMENTS.getKey(e).m_135827_().equals(ChapterOfYuusha3Core.MODID))
                .mapToLong(e -> e.m_6586_() - e.m_44702_() + 1).sum();
        assertEquals(levels, books);
        // Besides the books, the tab holds exactly 17 entries.
        assertEquals(17 + levels, items.size());
    }
}
