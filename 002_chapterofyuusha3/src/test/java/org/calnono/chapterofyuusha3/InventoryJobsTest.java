/*
 * Checks three inventory jobs against one host booted for the whole class and its server player:
 * using an unequip tool held on the cursor, auto-equipping white-listed curios on add, on pick-up
 * and on tick, and equipping one item out of a stack. Each test changes the player's inventory,
 * curio slots or the static auto-equip flags, then asserts on them directly or on the host's
 * captured output. The class resets none of the flags it sets, so later tests run with them as
 * left.
 */
package org.calnono.chapterofyuusha3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.config.core.AutoEquipCurioConfig;
import org.calnono.chapterofyuusha3.utils.CuriosUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class InventoryJobsTest {
    static Host host;
    static ServerPlayer player;

    /**
     * Runs once per class, so every test shares this host and player along with any items and
     * curios earlier tests left.
     */
    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        player = host.player;
    }

    /**
     * True if slot 0 of any curio stacks handler holds the given item; only the first slot of each
     * handler is looked at.
     */
    private static boolean worn(Item item) {
        return CuriosApi.getCuriosInventory(player).orElseThrow().getCurios().values().stream()
                .anyMatch(h -> h.getStacks().getStackInSlot(0).m_41720_() == item);
    }

    /**
     * Matches by item identity over the f_35974_ list, so a stack of any count counts as present.
     */
    private static boolean inInventory(Item item) {
        return player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == item);
    }

    @Test
    void universalUnequipOnTheCursorPullsTheClickedItemOut() {
        // The click on slot index 3 below is expected to empty this same entry of f_35975_, so the
        // item must be placed here first.
        player.m_150109_().f_35975_.set(3, new ItemStack(Items.f_42407_));
        player.f_36096_.m_142503_(new ItemStack(ModItems.UNIVERSAL_UNEQUIP.get()));
        // Output recorded before the click is skipped, so only the message this click produced is
        // compared.
        int from = host.output.size();
        player.f_36096_.m_150399_(3, 1, ClickType.PICKUP, player);
        assertTrue(player.m_150109_().f_35975_.get(3).m_41619_());
        assertEquals(Items.f_42407_, player.f_36096_.m_142621_().m_41720_(), "the item goes to the cursor, the tool is used up");
        // Exactly one message is expected: "Unequipped " followed by the item's display name.
        assertEquals(List.of("Unequipped " + new ItemStack(Items.f_42407_).m_41611_().getString()), host.output.subList(from, host.output.size()));
    }

    @Test
    void whiteListedCuriosAreEquippedWhenAddedPickedUpAndOnTick() {
        // The recoil absorber is left off the list on purpose; it is the case that must stay in
        // the inventory.
        AutoEquipCurioConfig.curiosEquipmentWhiteList = Set.of("chapter_of_yuusha_3_core:insulation", "chapter_of_yuusha_3_core:forever_love", "chapter_of_yuusha_3_core:adaptation");
        AutoEquipCurioConfig.containerEnabled = true;
        Inventory inventory = player.m_150109_();
        inventory.m_36054_(new ItemStack(ModItems.RECOIL_ABSORBER.get()));
        inventory.m_36054_(new ItemStack(ModItems.INSULATION.get()));
        assertTrue(worn(ModItems.INSULATION.get()) && !inInventory(ModItems.INSULATION.get()));
        assertTrue(inInventory(ModItems.RECOIL_ABSORBER.get()) && !worn(ModItems.RECOIL_ABSORBER.get()), "not on the white list");

        // With the container route off, a curio worn after the pick-up below can only have come
        // from the pick-up route.
        AutoEquipCurioConfig.containerEnabled = false;
        AutoEquipCurioConfig.pickupEnabled = true;
        ItemEntity lying = new ItemEntity(player.m_9236_(), 0, 0, 0, new ItemStack(ModItems.ADAPTATION.get()));
        // The entity is added to the level before the player interacts with it; afterwards it is
        // expected to be gone and the curio worn.
        player.m_9236_().m_7967_(lying);
        lying.m_6123_(player);
        assertTrue(worn(ModItems.ADAPTATION.get()) && lying.m_213877_(), "picked up straight into a curio slot");

        AutoEquipCurioConfig.tickEnabled = true;
        // Container equipping is still off, so this item stays in the inventory until a
        // tick-driven pass moves it.
        inventory.m_36054_(new ItemStack(ModItems.FOREVER_LOVE.get()));
        // Ticks at most curiosEquipmentTick times and stops as soon as the item leaves the
        // inventory, so the check holds wherever the interval happens to fall.
        for (int i = 0; i < AutoEquipCurioConfig.curiosEquipmentTick && inInventory(ModItems.FOREVER_LOVE.get()); i++) {
            host.server.m_5705_();
        }
        assertTrue(worn(ModItems.FOREVER_LOVE.get()) && !inInventory(ModItems.FOREVER_LOVE.get()));
    }

    @Test
    void equippingTakesOneItemFromTheStackAlsoWhenForced() {
        // equipToSlot changes the stack passed in: from a count of 2, one goes to the belt and one
        // stays in this same object.
        ItemStack two = new ItemStack(ModItems.RECOIL_ABSORBER.get(), 2);
        assertTrue(CuriosUtils.equipToSlot(player, two, "belt"));
        ItemStack belt = CuriosApi.getCuriosInventory(player).orElseThrow().getStacksHandler("belt").orElseThrow().getStacks().getStackInSlot(0);
        assertEquals(1, belt.m_41613_(), "one goes into the slot");
        assertEquals(1, two.m_41613_(), "one is left");
        ItemStack held = new ItemStack(ModItems.DRAW_POWER.get());
        // Filling every entry with a full stack of 64 leaves no room, so the curio the forced
        // equip replaces has to be dropped.
        player.m_150109_().f_35974_.replaceAll(s -> new ItemStack(Items.f_42412_, 64));
        assertTrue(CuriosUtils.equipToSlot(player, held, "belt", true));
        // Empties the list again so later tests have free inventory space.
        player.m_150109_().f_35974_.replaceAll(s -> ItemStack.f_41583_);
        assertTrue(held.m_41619_(), "the forced curio leaves the hand, also when the replaced one is dropped");
    }
}
