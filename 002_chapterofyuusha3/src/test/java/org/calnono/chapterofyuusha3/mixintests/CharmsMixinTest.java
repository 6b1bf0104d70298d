/*
 * Tests curios and charms changed by this mod. Each test that needs a wearer joins a new player,
 * moves it away from the others and equips the item by admin command. charm() reads the first
 * stack of that player's charm slot, rightClickedWith() performs a secondary click of a cursor
 * stack onto an item, and tooltip() joins the tooltip lines into one string. The tests cover the
 * sacrificial object's eight-block reach, the solar magnet's on/off toggle, a totem of souls
 * upgraded with arca, and the cursed scroll's bonus capped by completed quests.
 */
package org.calnono.chapterofyuusha3.mixintests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Polarice3.Goety.Goety;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import host.Host;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import org.calnono.chapterofyuusha3.config.enigmatic.EnigmaticLegacyConfig;
import org.calnono.chapterofyuusha3.utils.ftbquests.QuestStatsUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class CharmsMixinTest {
    static Host host;
    static Level level;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        level = host.player.m_9236_();
    }

    static Zombie zombie(Player near, double dx) {
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(near.m_20185_() + dx, near.m_20186_(), near.m_20189_());
        level.m_7967_(zombie);
        return zombie;
    }

    static ServerPlayer wearing(String name, String item) {
        ServerPlayer player = host.join(name, false);
        // Each wearer goes to x = 100 per letter of its name, for example Victim at 600, Scholar
        // at 700 and Magnetic at 800, so the zombies and drops of one test stay clear of the
        // others.
        player.m_6034_(name.length() * 100, 64, 0);
        host.command("/cy3 admin curios equip " + item + " " + name);
        return player;
    }

    static ItemStack charm(Player player) {
        return CuriosApi.getCuriosInventory(player).resolve().orElseThrow().getStacksHandler("charm").orElseThrow().getStacks().getStackInSlot(0);
    }

    static boolean rightClickedWith(ItemStack stack, ItemStack cursor, Player player) {
        // The access returns the given cursor and accepts every write, so the caller's cursor
        // object is the stack the click works on.
        SlotAccess access = new SlotAccess() {
            public ItemStack m_142196_() {
                return cursor;
            }

            public boolean m_142104_(ItemStack s) {
                return true;
            }
        };
        // Tests assert this boolean: true when the stack's click handling took the click.
        return stack.m_150932_(cursor, new Slot(() -> stack, s -> {}), ClickAction.SECONDARY, player, access);
    }

    static String tooltip(ItemStack stack, Player player) {
        return String.join("\n", stack.m_41651_(player, TooltipFlag.f_256752_).stream().map(Component::getString).toList());
    }

    @Test
    void sacrificialObjectTakesOnlyEnemiesWithinEightBlocksAlong() {
        ServerPlayer victim = wearing("Victim", "celestial_artifacts:sacrificial_object");
        Zombie near = zombie(victim, 6);
        Zombie far = zombie(victim, 12);
        // The 1000 damage kills the victim. Only the zombie 6 blocks away, inside the eight-block
        // reach, must die with it, and the one at 12 must live.
        victim.m_6469_(level.m_269111_().m_269264_(), 1000);
        assertFalse(near.m_6084_());
        assertTrue(far.m_6084_());
    }

    @Test
    void solarMagnetSwitchedOffAndOnByRightClickInItsSlot() {
        ServerPlayer wearer = wearing("Magnetic", "celestial_artifacts:solar_magnet");
        ItemEntity drop = new ItemEntity(level, wearer.m_20185_() + 5, wearer.m_20186_(), wearer.m_20189_(), new ItemStack(Items.f_42412_));
        level.m_7967_(drop);
        // The first click switches the magnet off, so its tooltip must end with "toggle" then
        // "Disabled" and a tick leaves the drop 5 blocks away. The second click switches it back
        // on, and the next tick pulls the drop to the wearer's x.
        assertTrue(rightClickedWith(charm(wearer), ItemStack.f_41583_, wearer));
        assertTrue(tooltip(charm(wearer), wearer).endsWith("toggle\nDisabled"));
        wearer.m_8119_();
        assertEquals(wearer.m_20185_() + 5, drop.m_20185_());
        rightClickedWith(charm(wearer), ItemStack.f_41583_, wearer);
        wearer.m_8119_();
        assertEquals(wearer.m_20185_(), drop.m_20185_());
    }

    @Test
    void totemOfSoulsUpgradedByArcaOnTheCursor() {
        ItemStack totem = new ItemStack(com.Polarice3.Goety.common.items.ModItems.TOTEM_OF_SOULS.get());
        ItemStack arca = new ItemStack(Goety.ARCA_ITEM.get(), 2);
        // Clicking with two arca spends one, sets isUp and adds the activated line to the tooltip;
        // a second click must be refused because the totem is already upgraded.
        assertTrue(rightClickedWith(totem, arca, host.player));
        assertEquals(1, arca.m_41613_());
        assertTrue(totem.m_41783_().m_128471_("isUp"));
        assertTrue(tooltip(totem, host.player).contains("已激活"));
        assertFalse(rightClickedWith(totem, arca, host.player));
    }

    @Test
    void cursedScrollCurseCountCappedAtBasePlusCompletedQuestBonuses() {
        // Quest 0x11 in chapter 0x10 is worth one extra count through ftbCurseCount, on top of a
        // base count of 1.
        Quest quest = ServerQuestFile.INSTANCE.addChapter(0x10).addQuest(0x11);
        EnigmaticLegacyConfig.Curios.CursedScroll.baseCurseCount = 1;
        EnigmaticLegacyConfig.Curios.CursedScroll.ftbCurseCount = new HashMap<>(Map.of(0x11L, 1));
        ServerPlayer scholar = wearing("Scholar", "enigmaticlegacy:cursed_scroll");
        ItemStack cursed = new ItemStack(Items.f_42412_);
        // The head item carries two enchantments, one more than the base count allows, so the
        // count decides the bonus. At first 10 damage becomes 10.4; once the quest is complete the
        // count is 2 and 10 becomes 10.8, which is 4% per counted enchantment.
        cursed.m_41663_(Enchantments.f_44963_, 1);
        cursed.m_41663_(Enchantments.f_44975_, 1);
        scholar.m_8061_(EquipmentSlot.HEAD, cursed);
        Zombie first = zombie(scholar, 2);
        first.m_6469_(level.m_269111_().m_269075_(scholar), 10);
        assertEquals(20 - 10 * 1.04F, first.m_21223_(), 1e-4);

        ServerQuestFile.INSTANCE.getOrCreateTeamData(scholar).setCompleted(quest.id, new Date());
        Zombie second = zombie(scholar, 3);
        second.m_6469_(level.m_269111_().m_269075_(scholar), 10);
        assertEquals(20 - 10 * 1.08F, second.m_21223_(), 1e-4);
        // The quest just completed must also be the one that getMostRecentlyCompletedQuest returns
        // for the scholar.
        assertEquals(List.of(quest), QuestStatsUtil.getMostRecentlyCompletedQuest(scholar).stream().toList());
    }
}
