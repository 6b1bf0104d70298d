/*
 * Checks combat and item behaviour from the Moonstone and SlashBlade mods inside one booted host,
 * whose server level and player sit in static fields that every test in the class shares. The
 * helpers spawn maids along the x axis, either owned by the host player or not, and place items
 * into the player's ring curio slots. Each test then drives entity ticks, damage calls or item
 * clicks directly and asserts on health, spawned entities, tooltip text, NBT and attribute
 * modifiers. The player and its curio slots persist between tests, so rings equipped by one test
 * are still worn in any test that runs after it.
 */
package org.calnono.chapterofyuusha3.mixintests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.moonstone.moonstonemod.entity.AtSword;
import com.moonstone.moonstonemod.entity.as_sword;
import com.moonstone.moonstonemod.init.Items;
import com.moonstone.moonstonemod.item.blood.the_prison_of_sin;
import host.Host;
import java.util.List;
import mods.flammpfeil.slashblade.capability.concentrationrank.CapabilityConcentrationRank;
import mods.flammpfeil.slashblade.capability.concentrationrank.IConcentrationRank;
import mods.flammpfeil.slashblade.capability.slashblade.SlashBladeState;
import mods.flammpfeil.slashblade.entity.EntityDrive;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.SlashArtsRegistry;
import mods.flammpfeil.slashblade.util.KnockBacks;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.api.distmarker.Dist;
import org.calnono.chapterofyuusha3.comm.enchantment.ModEnchantments;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import team.lodestar.lodestone.LodestoneLib;
import top.theillusivec4.curios.api.CuriosApi;

class MoonstoneSlashBladeTest {
    static Host host;
    static ServerLevel level;

    /**
     * Runs once for the class; the player is placed at the origin so maids spawned along x sit at
     * known distances from it.
     */
    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        level = host.server.m_129783_();
        host.player.m_6034_(0, 0, 0);
    }

    /**
     * Spawns a maid at (x, 0, 0) in the shared level; when owned is true it is tied to the host
     * player's m_20148_ through m_21816_ before it is added, so ownership is in place from its
     * first tick.
     */
    static EntityMaid maid(double x, boolean owned) {
        EntityMaid maid = TouhouLittleMaid.MAID.get().m_20615_(level);
        maid.m_6034_(x, 0, 0);
        if (owned) {
            maid.m_21816_(host.player.m_20148_());
        }
        level.m_7967_(maid);
        return maid;
    }

    /**
     * Overwrites the given slot of the player's ring handler with a fresh one-item stack;
     * orElseThrow makes the test fail at once if there is no curios inventory or no ring handler.
     */
    static void wear(int slot, Item item) {
        CuriosApi.getCuriosInventory(host.player).orElseThrow().getStacksHandler("ring").orElseThrow().getStacks().setStackInSlot(slot, new ItemStack(item));
    }

    /**
     * An as_sword ticked once next to an owned maid at x 0.5 and a stray maid at x 1.5 must leave
     * the owned one at its m_21233_ while the stray one drops below it; an AtSword owned by the
     * same player must then pick the stray maid, not the pet, as its target. Both maids are
     * discarded so they don't linger into other tests.
     */
    @Test
    void m27SwordsSkipTheOwnersPetsAndHitForTheOwner() {
        EntityMaid pet = maid(0.5, true);
        EntityMaid foe = maid(1.5, false);
        // The entity type is built on the spot from the constructor with a 0.5 by 0.5 size, so
        // only the entity's own tick behaviour is exercised.
        as_sword sword = new EntityType<as_sword>(as_sword::new, 0.5F, 0.5F).m_20615_(level);
        sword.m_5602_(host.player);
        level.m_7967_(sword);
        sword.m_8119_();
        assertEquals(pet.m_21233_(), pet.m_21223_());
        assertTrue(foe.m_21223_() < foe.m_21233_());
        // The AtSword is never added to the level; one tick is enough for it to choose among the
        // maids already present.
        AtSword at = new EntityType<AtSword>(AtSword::new, 0.5F, 0.5F).m_20615_(level);
        at.m_5602_(host.player);
        at.m_8119_();
        assertSame(foe, at.getTarget());
        pet.m_146870_();
        foe.m_146870_();
    }

    /**
     * Builds the tooltip for the host player and returns the text of its final line, where the
     * book's on/off hint is read; an empty tooltip list would make get(-1) throw.
     */
    static String lastTooltipLine(ItemStack stack) {
        List<Component> lines = stack.m_41651_(host.player, TooltipFlag.f_256752_);
        return lines.get(lines.size() - 1).getString();
    }

    /**
     * In order: a hit on a stray maid with the nine-sword book on spawns exactly one as_sword, a
     * secondary click with an empty carried stack switches the book off so a second hit spawns no
     * new sword, and killing the first maid makes the prison of sin record the maid's type id,
     * emit its chat line and grant a MAGIC_PROFICIENCY bonus.
     */
    @Test
    void m28NineSwordBookTogglesAndPrisonOfSinCountsKills() {
        ItemStack book = new ItemStack(Items.nine_sword_book.get());
        // The book stack is kept in a local so the same ItemStack reference is passed to the slot,
        // the tooltip reads and the click below.
        CuriosApi.getCuriosInventory(host.player).orElseThrow().getStacksHandler("ring").orElseThrow().getStacks().setStackInSlot(0, book);
        wear(1, Items.the_prison_of_sin.get());
        EntityMaid first = maid(20, false);
        first.m_6469_(level.m_269111_().m_269075_(host.player), 1);
        assertEquals(1, level.getEntities().stream().filter(e -> e instanceof as_sword).count());
        assertEquals("Right-click to switch off", lastTooltipLine(book));
        // A Slot backed by a supplier of the book with a no-op change callback is all the item's
        // click handler needs here; the click must report true.
        Slot slot = new Slot(() -> book, s -> {});
        assertTrue(book.m_41720_().m_142305_(book, ItemStack.f_41583_, slot, ClickAction.SECONDARY, host.player, null));
        assertEquals("Right-click to switch on", lastTooltipLine(book));
        // A second maid at x 22, apart from the first, is hit to show the switched-off book adds
        // no sword.
        maid(22, false).m_6469_(level.m_269111_().m_269075_(host.player), 1);
        assertEquals(1, level.getEntities().stream().filter(e -> e instanceof as_sword).count(), "switched off");

        // Output before this index is ignored so only the line produced by the kill is compared.
        int from = host.output.size();
        // 100 damage kills the first maid, which the kill_entity record below depends on; the
        // prison is then read back from slot 1 because its stack carries that record.
        first.m_6469_(level.m_269111_().m_269075_(host.player), 100);
        ItemStack prison = CuriosApi.getCuriosInventory(host.player).orElseThrow().getStacksHandler("ring").orElseThrow().getStacks().getStackInSlot(1);
        // Tag type 8 is the NBT string type, so the list holds entity type ids and the first one
        // must be the maid's.
        assertEquals("touhou_little_maid:maid", prison.m_41783_().m_128437_("kill_entity", 8).get(0).m_7916_());
        assertEquals("啊~ 新鲜的灵魂", host.output.get(from));
        // Expected modifier: 1.1 + 0.9 × (1 − e^−0.01) − 1 = 0.1 + 0.9 × 0.00995 ≈ 0.10896,
        // compared with a 1e-6 tolerance.
        double bonus = 1.1 + 0.9 * (1 - Math.exp(-0.01)) - 1;
        // Takes the first modifier under MAGIC_PROFICIENCY; if the prison's map has none for that
        // attribute, next() throws.
        AttributeModifier modifier = ((the_prison_of_sin) prison.m_41720_()).getAttributeModifiers(prison).get(LodestoneLib.MAGIC_PROFICIENCY.get()).iterator().next();
        assertEquals(bonus, modifier.m_22218_(), 1e-6);
    }

    /**
     * Four separate SlashBlade checks run in sequence: a drive's knockback after a null reset, the
     * Magic Energy enchant's modifier, how the concentration rank reacts to damage at two ranks,
     * and the default slash arts of a fresh blade state.
     */
    @Test
    void m29SlashBladeDriveMagicEnergyRankAndDefaultArts() {
        EntityDrive drive = new EntityType<EntityDrive>(EntityDrive::new, 1F, 1F).m_20615_(level);
        drive.m_6034_(30, 0, 0);
        // Passing null after toss must not leave the drive without knockback: the hit below must
        // still set f_82480_ of the target's m_20184_ to 0.5.
        drive.setKnockBack(KnockBacks.toss);
        drive.setKnockBack(null);
        EntityMaid target = maid(30, false);
        drive.onHitEntity(target);
        assertEquals(0.5, target.m_20184_().f_82480_, 1e-6);

        ItemStack blade = new ItemStack(new ItemSlashBlade(new Item.Properties()));
        // Level 2 of MAGIC_ENERGY must give the main-hand MAGIC_PROFICIENCY modifier an amount of
        // 0.4.
        blade.m_41663_(ModEnchantments.MAGIC_ENERGY.get(), 2);
        AttributeModifier energy = ((ItemSlashBlade) blade.m_41720_()).getAttributeModifiers(EquipmentSlot.MAINHAND, blade).get(LodestoneLib.MAGIC_PROFICIENCY.get()).iterator().next();
        assertEquals(0.4, energy.m_22218_(), 1e-6);

        IConcentrationRank rank = host.player.getCapability(CapabilityConcentrationRank.RANK_POINT, null).orElseThrow();
        // 300 raw points is rank D per the message below, and one 1-point hit must drop it to 0;
        // at 900, rank B, the same hit must leave all points. f_19802_ is cleared before each hit.
        rank.setRawRankPoint(300);
        host.player.f_19802_ = 0;
        host.player.m_6469_(level.m_269111_().m_269264_(), 1);
        assertEquals(0, rank.getRawRankPoint(), "rank D loses its points");
        rank.setRawRankPoint(900);
        host.player.f_19802_ = 0;
        host.player.m_6469_(level.m_269111_().m_269264_(), 1);
        assertEquals(900, rank.getRawRankPoint(), "rank B is two above talent 0");

        // A new state must serialise judgement_cut as SpecialAttackType, and both an unregistered
        // key and the none key must resolve to JUDGEMENT_CUT.
        SlashBladeState state = new SlashBladeState();
        assertEquals("slashblade:judgement_cut", state.serializeNBT().m_128461_("SpecialAttackType"));
        state.setSlashArtsKey(new ResourceLocation("slashblade", "unknown"));
        assertSame(SlashArtsRegistry.JUDGEMENT_CUT.get(), state.getSlashArts());
        state.setSlashArtsKey(new ResourceLocation("slashblade", "none"));
        assertSame(SlashArtsRegistry.JUDGEMENT_CUT.get(), state.getSlashArts(), "none read back from NBT");
    }
}
