/*
 * Drives /cy3 admin curios equip as the test player. It covers equipping into a free slot, leaving
 * an occupied slot alone without force, swapping with force, and refusing a non-curio item. The
 * steps run in a single test because each one relies on what the head slot holds after the
 * previous command.
 */
package org.calnono.chapterofyuusha3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class CuriosEquipCommandTest {
    static Host host;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
    }

    private static ItemStack worn(String slot) {
        // Reads slot 0 of the named curios slot type, throwing if the player has no curios
        // inventory or no slot type of that name.
        return CuriosApi.getCuriosInventory(host.player).orElseThrow().getStacksHandler(slot).orElseThrow().getStacks().getStackInSlot(0);
    }

    private static boolean inInventory(Item item) {
        return host.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == item);
    }

    @Test
    void equipsIntoFreeSlotSwapsWhenForcedAndRefusesNonCurios() {
        // With no player or slot given, the command picks the target itself. It replies with one
        // line carrying the admin prefix, and adaptation ends up in head.
        List<String> auto = host.command("/cy3 admin curios equip chapter_of_yuusha_3_core:adaptation");
        assertEquals(1, auto.size(), auto.toString());
        assertTrue(auto.get(0).startsWith("[Curios-Admin] "), auto.get(0));
        assertEquals(ModItems.ADAPTATION.get(), worn("head").m_41720_());

        host.command("/cy3 admin curios equip chapter_of_yuusha_3_core:insulation Dev head");
        assertEquals(ModItems.ADAPTATION.get(), worn("head").m_41720_(), "occupied slot kept without force");

        // With force, insulation replaces adaptation, and adaptation has to show up among the
        // player's main inventory stacks.
        host.command("/cy3 admin curios equip chapter_of_yuusha_3_core:insulation Dev head force");
        assertEquals(ModItems.INSULATION.get(), worn("head").m_41720_());
        assertTrue(inInventory(ModItems.ADAPTATION.get()), "the swapped-out curio goes back to the inventory");

        // The refusal is matched on its Chinese text, so rewording the message breaks this test.
        List<String> refused = host.command("/cy3 admin curios equip minecraft:arrow");
        assertTrue(refused.get(0).contains("不是饰品"), refused.toString());
    }
}
