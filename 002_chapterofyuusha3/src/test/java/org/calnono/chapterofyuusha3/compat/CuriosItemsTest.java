/*
 * Equips mod curios on the shared player through the admin command and checks their effect as lost
 * health, attribute values, effects or item tag data. equip runs the command and then one server
 * tick, and tests read attributes only after it. After each test every curio slot is emptied, one
 * tick runs, and health is set back to the current maximum. hurt zeroes invulnerability frames
 * first, so back-to-back hits within one test all land.
 */
package org.calnono.chapterofyuusha3.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.TeamData;
import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import org.calnono.chapterofyuusha3.config.core.CuriosConfig;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class CuriosItemsTest {
    static Host host;
    static ServerPlayer player;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        player = host.player;
    }

    static void equip(String id) {
        // Passes only the item id; the forced advanced equip below adds a player, a slot and
        // force.
        host.command("/cy3 admin curios equip chapter_of_yuusha_3_core:" + id);
        host.server.m_5705_();
    }

    @AfterEach
    void unequipAll() {
        CuriosApi.getCuriosInventory(player).orElseThrow().getCurios().values().forEach(h -> {
            // Clears every slot of each handler, not just slot 0.
            for (int i = 0; i < h.getSlots(); i++) {
                h.getStacks().setStackInSlot(i, ItemStack.f_41583_);
            }
        });
        host.server.m_5705_();
        // Uses the current maximum, which equipped curios may have raised.
        player.m_21153_(player.m_21233_());
    }

    /** Hurts the entity (past its invulnerability frames) and returns the health it lost. */
    static float hurt(LivingEntity entity, DamageSource source, float amount) {
        // Returns health before minus health after, so a fully cancelled hit gives 0.
        entity.f_19802_ = 0;
        float before = entity.m_21223_();
        entity.m_6469_(source, amount);
        return before - entity.m_21223_();
    }

    static Mob mob() {
        Mob mob = new Mob(new EntityType<>((t, l) -> null, 0.6F, 1.95F), player.m_9236_()) {};
        player.m_9236_().m_7967_(mob);
        return mob;
    }

    static DamageSource magic() {
        return player.m_269291_().m_269425_();
    }

    @Test
    void adaptationReducesRepeatedHitsOfOneType() {
        equip("adaptation");
        // Repeats of one type divide the hit by 1.1 and then 1.2: 4, then 4/1.1 ≈ 3.64, then 4/1.2
        // ≈ 3.33.
        assertEquals(4F, hurt(player, magic(), 4), 1e-4);
        assertEquals(4F / 1.1F, hurt(player, magic(), 4), 1e-4);
        assertEquals(4F / 1.2F, hurt(player, magic(), 4), 1e-4);
        // Switching type restarts at the full 4, and going back to magic also starts at 4, so only
        // the last type is tracked.
        assertEquals(4F, hurt(player, player.m_269291_().m_269264_(), 4), 1e-4, "a new type starts over");
        assertEquals(4F, hurt(player, magic(), 4), 1e-4, "only the last type is kept");

        host.command("/cy3 admin curios equip chapter_of_yuusha_3_core:advanced_adaptation Dev head force");
        host.server.m_5705_();
        // Health goes back to 20 because the hits above lowered it.
        player.m_21153_(20);
        assertEquals(4F / 1.1F, hurt(player, magic(), 4), 1e-4, "advanced reduces from the first hit");
        assertEquals(4F / 1.1F, hurt(player, player.m_269291_().m_269264_(), 4), 1e-4);
        assertEquals(4F / 1.2F, hurt(player, magic(), 4), 1e-4, "each type keeps its own count");
        // Ticks tickDuration times with no hit, after which magic's count has expired and the next
        // hit is back at the first-hit 4/1.1.
        for (int i = 0; i < CuriosConfig.Adaptation.tickDuration; i++) {
            host.server.m_5705_();
        }
        assertEquals(4F / 1.1F, hurt(player, magic(), 4), 1e-4, "expired after tickDuration without hits");
    }

    @Test
    void powerOfTitansScalesAttackWithMaxHealthAndPenalisesLowHealth() {
        double base = player.m_21133_(Attributes.f_22281_);
        equip("power_of_titans");
        // Uses max health 20: 0.2^0.7 ≈ 0.324, so bonus ≈ 0.5 + 1.62 = 2.12.
        double bonus = 0.5 + 5 * Math.pow(20 / 100.0, 0.7);
        assertEquals(base + bonus, player.m_21133_(Attributes.f_22281_), 1e-4);

        Mob mob = mob();
        mob.m_21153_(20);
        player.m_5706_(mob);
        assertEquals(20 - base - bonus, mob.m_21223_(), 1e-4, "full health: no penalty");
        player.m_21153_(10);
        mob.m_21153_(20);
        mob.f_19802_ = 0;
        player.m_5706_(mob);
        // Health 10 is 50% of 20, below 80%, so the hit keeps only 20% of base + bonus.
        assertEquals(20 - (base + bonus) * 0.2, mob.m_21223_(), 1e-4, "below 80% health the hit loses 80%");
    }

    @Test
    void memoryAmuletScalesDamageWithHeapUse() {
        CuriosConfig.MemoryAmulet.maxDamageBonus = 1.5;
        // Thresholds this small put any real heap use above the high one, giving the full 1.5: 4
        // dealt becomes 6, and 4 taken becomes 2.
        CuriosConfig.MemoryAmulet.lowMemoryThreshold = 0.000001;
        CuriosConfig.MemoryAmulet.highMemoryThreshold = 0.000002;
        equip("memory_sensitive_amulet");
        Mob mob = mob();
        assertEquals(6F, hurt(mob, player.m_269291_().m_269075_(player), 4), 1e-4, "heap above the high threshold: attack x1.5");
        assertEquals(2F, hurt(player, player.m_269291_().m_269333_(mob), 4), 1e-4, "and defence x0.5");
    }

    @Test
    void taskExpertGrantsPerCompletedQuestOfTheTeam() {
        // Chapter 10 gets quests 11 to 21 (11 quests), of which 10 are completed, so the expected
        // max health is 20 + 2 × 10 = 40.
        Chapter chapter = ServerQuestFile.INSTANCE.addChapter(10L);
        TeamData team = ServerQuestFile.INSTANCE.getOrCreateTeamData(player);
        for (long id = 11; id <= 21; id++) {
            chapter.addQuest(id);
        }
        for (long id = 11; id <= 20; id++) {
            team.setCompleted(id, new Date());
        }
        double speed = player.m_21133_(Attributes.f_22283_);
        equip("task_expert");
        assertEquals(20 + 2 * 10, player.m_21233_(), 1e-4, "+2 max health per quest");
        assertEquals(speed * 1.1, player.m_21133_(Attributes.f_22283_), 1e-4, "stage reward at 10 quests");

        // After the 11th completion, up to 20 ticks are enough for max health to reach 42 and for
        // the head stack's questCount tag to read 11.
        team.setCompleted(21L, new Date());
        for (int i = 0; i < 20; i++) {
            host.server.m_5705_();
        }
        assertEquals(20 + 2 * 11, player.m_21233_(), 1e-4, "a completion refreshes the bonus");
        assertEquals(11, CuriosApi.getCuriosInventory(player).orElseThrow().getStacksHandler("head").orElseThrow().getStacks().getStackInSlot(0).m_41783_().m_128451_("questCount"));

        // 14 more quests, 22 to 35, all completed, bring the total to 25; running 1300 ticks, past
        // the effect's 1200, shows it stays while the curio is worn.
        for (long id = 22; id <= 35; id++) {
            chapter.addQuest(id);
            team.setCompleted(id, new Date());
        }
        for (int i = 0; i < 1300; i++) {
            host.server.m_5705_();
        }
        assertTrue(player.m_21023_(MobEffects.f_19600_), "the stage effect at 25 quests outlasts its 1200 ticks while worn");
    }

    @Test
    void insulationCancelsLightning() {
        // The lightning source is built with no causing entities.
        DamageSource lightning = player.m_269291_().m_269079_(DamageTypes.f_268450_, null, null);
        equip("insulation");
        assertEquals(0F, hurt(player, lightning, 5));
        assertEquals(5F, hurt(mob(), lightning, 5), "others still burn");
    }

    @Test
    void foreverLoveOwnerCannotHurtTheirMaid() {
        EntityMaid maid = new EntityMaid(new EntityType<>(EntityMaid::new, 0.6F, 1.5F), player.m_9236_());
        maid.m_21816_(player.m_20148_());
        player.m_9236_().m_7967_(maid);
        equip("forever_love");
        assertEquals(0F, hurt(maid, player.m_269291_().m_269075_(player), 3));
        // Only the owner's own attack is cancelled; a hit from another mob deals the full 3.
        assertEquals(3F, hurt(maid, player.m_269291_().m_269333_(mob()), 3));
    }

    @Test
    void excessiveTreatmentCuriosGiveTheAttribute() {
        var attribute = org.calnono.chapterofyuusha3.comm.attributes.Attributes.EXCESSIVE_TREATMENT.get();
        equip("excessive_treatment");
        equip("cy3_excessive_treatment");
        // The two curios add up: 0.01 + 0.5; after unequipAll the attribute is back to 0.
        assertEquals(0.01 + 0.5, player.m_21133_(attribute), 1e-9);
        unequipAll();
        assertEquals(0, player.m_21133_(attribute));
    }
}
