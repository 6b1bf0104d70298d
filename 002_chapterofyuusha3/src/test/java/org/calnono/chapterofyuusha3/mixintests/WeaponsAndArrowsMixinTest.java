/*
 * Tests changed behaviour of weapons and special arrows from Avaritia, Cataclysm, Enigmatic Addons
 * and the target dummy mod, inside one host whose player and level every test shares through
 * static fields. One helper spawns an entity two blocks along x from the player, offset on z so
 * each test works in its own lane. Another launches an arrow from one block before a target and
 * ticks it once, so the hit lands inside that call. Tests assert on health, removal, spawned
 * arrows, attribute modifiers, persistent data and recorded level effects.
 */
package org.calnono.chapterofyuusha3.mixintests;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import auviotre.enigmatic.addon.EnigmaticAddons;
import com.github.L_Ender.cataclysm.entity.projectile.Phantom_Arrow_Entity;
import committee.nova.mods.avaritia.common.entity.arrow.HeavenArrowEntity;
import committee.nova.mods.avaritia.common.entity.arrow.TraceArrowEntity;
import committee.nova.mods.avaritia.common.item.tools.infinity.InfinitySwordItem;
import committee.nova.mods.avaritia.init.handler.AbilityHandler;
import host.Host;
import java.util.List;
import net.mehvahdjukaar.dummmmmmy.common.TargetDummyEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import org.calnono.chapterofyuusha3.config.avaritia.AvaritiaConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WeaponsAndArrowsMixinTest {
    static Host host;
    static Level level;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        level = host.player.m_9236_();
    }

    /**
     * Places the entity at the player's x + 2, the same y and z + dz; the tests pass distinct
     * offsets (0, 10, 20, 30, 31, 50) so their entities stay apart.
     */
    static <T extends Entity> T spawn(T entity, double dz) {
        entity.m_6034_(host.player.m_20185_() + 2, host.player.m_20186_(), host.player.m_20189_() + dz);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * Starts the arrow one block before the target on x and one above its base, moving +x, then
     * adds it and ticks it once.
     */
    static <T extends AbstractArrow> T shootAt(T arrow, Entity target) {
        arrow.m_6034_(target.m_20185_() - 1, target.m_20186_() + 1, target.m_20189_());
        arrow.m_20256_(new Vec3(1, 0, 0));
        level.m_7967_(arrow);
        arrow.m_8119_();
        return arrow;
    }

    /**
     * The listener cancels any attack on this zombie whose amount is infinite; with
     * infinitySwordStrength on, the sword's hit must still bring the zombie to 0.
     */
    @Test
    void infinitySwordKillsWhatRefusesItsDamage() {
        AvaritiaConfig.infinitySwordStrength = true;
        Zombie zombie = spawn(EntityType.f_20501_.m_20615_(level), 0);
        MinecraftForge.EVENT_BUS.addListener((LivingAttackEvent e) -> e.setCanceled(e.getEntity() == zombie && Float.isInfinite(e.getAmount())));
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new InfinitySwordItem()));
        host.player.m_5706_(zombie);
        assertEquals(0, zombie.m_21223_());
    }

    @Test
    void heavenArrowIsOwnedAndCallsABarrage_traceArrowVanishesWithoutExplosion() {
        // create must give the heaven arrow the player as m_19749_, and its hit on a zombie must
        // add exactly 10 other Arrow entities; the heaven arrow is not yet in the level when the
        // first count is taken and is excluded from the second.
        HeavenArrowEntity heaven = HeavenArrowEntity.create(level, host.player);
        assertSame(host.player, heaven.m_19749_());
        long arrows = level.getEntities().stream().filter(Arrow.class::isInstance).count();
        shootAt(heaven, spawn(EntityType.f_20501_.m_20615_(level), 10));
        assertEquals(arrows + 10, level.getEntities().stream().filter(e -> e instanceof Arrow && e != heaven).count());

        // A trace arrow falling straight down from y 61.5 onto the block at y 60 must be removed
        // after one tick, and no recorded effect may start with explosion.
        BlockPos ground = new BlockPos(0, 60, 40);
        level.m_7731_(ground, Blocks.f_50069_.m_49966_(), 3);
        TraceArrowEntity trace = new TraceArrowEntity(EntityType.f_20548_, level);
        trace.m_6034_(0.5, 61.5, 40.5);
        trace.m_20256_(new Vec3(0, -1, 0));
        level.m_7967_(trace);
        trace.m_8119_();
        assertTrue(trace.m_213877_());
        assertTrue(level.effects.stream().noneMatch(e -> e.startsWith("explosion")));
    }

    /**
     * Removing every element from inside forEach must not throw and must leave the set empty.
     */
    @Test
    void abilitySetsTolerateRemovalWhileIterated() {
        AbilityHandler.entitiesWithHelmets.addAll(List.of("a", "b", "c"));
        assertDoesNotThrow(() -> AbilityHandler.entitiesWithHelmets.forEach(AbilityHandler.entitiesWithHelmets::remove));
        assertTrue(AbilityHandler.entitiesWithHelmets.isEmpty());
    }

    /**
     * A phantom arrow shot at a zombie in lane z 20 must hurt it and be removed within the same
     * tick.
     */
    @Test
    void phantomArrowIsRemovedAfterItsHit() {
        Zombie zombie = spawn(EntityType.f_20501_.m_20615_(level), 20);
        Phantom_Arrow_Entity arrow = shootAt(new Phantom_Arrow_Entity(level, host.player), zombie);
        assertTrue(zombie.m_21223_() < zombie.m_21233_());
        assertTrue(arrow.m_213877_());
    }

    /**
     * Two zombies at 0.5 health are each killed by the evil dagger; the player must end with
     * exactly one modifier on f_22281_, not one per kill, and with no EvilCurseThreshold key in
     * persistent data.
     */
    @Test
    void evilDaggerCurseAppliedOnceAndThresholdCleared() {
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(EnigmaticAddons.EVIL_DAGGER.get()));
        for (int i = 0; i < 2; i++) {
            Zombie zombie = spawn(EntityType.f_20501_.m_20615_(level), 30 + i);
            zombie.m_21153_(0.5F);
            host.player.m_5706_(zombie);
            assertFalse(zombie.m_6084_());
        }
        assertEquals(1, host.player.m_21051_(Attributes.f_22281_).m_22122_().size());
        assertFalse(host.player.getPersistentData().m_128441_("EvilCurseThreshold"));
    }

    /**
     * A 1000-point hit must leave the dummy alive at full health; a sneaking interaction then
     * dismantles it, which must remove it and record its death sound and block particles. Sneak is
     * turned off right after so later tests see a standing player.
     */
    @Test
    void targetDummySurvivesAnyHitAndIsDismantledWithItsEffects() {
        TargetDummyEntity dummy = spawn(TargetDummyEntity.TYPE.m_20615_(level), 50);
        dummy.m_6469_(level.m_269111_().m_269264_(), 1000);
        assertTrue(dummy.m_6084_());
        assertEquals(dummy.m_21233_(), dummy.m_21223_());
        host.player.m_20260_(true);
        dummy.m_6096_(host.player, InteractionHand.MAIN_HAND);
        host.player.m_20260_(false);
        assertTrue(dummy.m_213877_());
        assertTrue(level.effects.stream().anyMatch(e -> e.contains("entity.dummy.death")));
        assertTrue(level.effects.stream().anyMatch(e -> e.startsWith("particles block")));
    }
}
