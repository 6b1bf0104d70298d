/*
 * Spawns a test mob carrying one Champions affix near the shared player, ticks the server, and
 * checks what the affix did to positions, health, blocks, client level events or spawned roots.
 * After each test the mobs found around the player are removed and the player's health is put back
 * to 20, so mobs and damage do not carry into the next test.
 */
package org.calnono.chapterofyuusha3.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import io.redspace.ironsspellbooks.entity.spells.root.RootEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.champions.Champions;
import top.theillusivec4.champions.common.capability.ChampionCapability;
import top.theillusivec4.champions.common.util.ChampionBuilder;

class ChampionsAffixTest {
    static Host host;
    static ServerPlayer player;
    static Level level;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        player = host.player;
        level = player.m_9236_();
    }

    @AfterEach
    void clear() {
        level.m_45976_(Mob.class, player.m_20191_().m_82400_(64)).forEach(Mob::m_146870_);
        player.m_21153_(20);
    }

    /** Spawns a tier-1 champion with one affix at (x, 0, z), as Champions' summon does. */
    static Mob champion(String affix, double x, double z) {
        // The type's factory returns null; the mob is built directly as an anonymous subclass.
        Mob mob = new Mob(new EntityType<>((t, l) -> null, 0.6F, 1.95F), level) {};
        mob.m_6034_(x, 0, z);
        // The affix is looked up by id, and orElseThrow fails the test at once on an unknown id.
        ChampionCapability.getCapability(mob).ifPresent(c -> ChampionBuilder.spawnPreset(c, 1, List.of(Champions.API.getAffix(affix).orElseThrow())));
        level.m_7967_(mob);
        return mob;
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            host.server.m_5705_();
        }
    }

    @Test
    void assassinTeleportsBehindItsTargetAndBackstabs() {
        Mob mob = champion("assassin", 5, 5);
        mob.m_6710_(player);
        ticks(110);
        // After 110 ticks z is expected at -1.5, behind a player looking along +z, and the player
        // has lost three times the mob's value of the attribute read.
        assertEquals(-1.5, mob.m_20189_(), 1e-6, "behind the player, who looks along +z");
        assertEquals(20 - 3 * mob.m_21133_(Attributes.f_22281_), player.m_21223_(), 1e-4);
    }

    @Test
    void grudgeShrugsOffFarAttackersThatAreNotItsTarget() {
        Mob mob = champion("grudge", 0, 10);
        mob.m_6469_(player.m_269291_().m_269075_(player), 10);
        // A 10-point hit from 10 blocks by a non-target leaves 19, so only 1 point landed (10 ×
        // 0.1).
        assertEquals(19, mob.m_21223_(), 1e-4, "10 blocks away, not its target: x0.1");
        mob.m_6710_(player);
        // Zeroing the counter lets the second hit land at once; as the target, the full 10 is
        // taken, leaving 9.
        mob.f_19802_ = 0;
        mob.m_6469_(player.m_269291_().m_269075_(player), 10);
        assertEquals(9, mob.m_21223_(), 1e-4);
    }

    @Test
    void liquidTurnsWaterAroundToAirInsideAndMagmaOnTheShell() {
        BlockPos inner = new BlockPos(20, 1, 0);
        BlockPos shell = new BlockPos(26, 0, 0);
        BlockPos outside = new BlockPos(28, 0, 0);
        // All three positions start with the same block: inner sits at the mob's own x one block
        // up, shell 6 blocks away and outside 8.
        for (BlockPos pos : List.of(inner, shell, outside)) {
            level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
        }
        champion("liquid", 20, 0);
        ticks(1);
        // After one tick, inner is air, shell has been changed and outside is untouched, so the
        // shell lies between 6 and 8 blocks out.
        assertEquals(Blocks.f_50016_, level.m_8055_(inner).m_60734_());
        assertEquals(Blocks.f_50450_, level.m_8055_(shell).m_60734_());
        assertEquals(Blocks.f_49990_, level.m_8055_(outside).m_60734_());
        // The exact level-event string at the inner position must reach the client level.
        assertTrue(Minecraft.m_91087_().f_91073_.effects.contains("levelEvent 1501 " + inner + " 0"), "client fizz");
    }

    @Test
    void airBreakClearsBreakableBlocksAboveIt() {
        BlockPos stone = new BlockPos(-20, 3, 0);
        BlockPos bedrock = new BlockPos(-20, 2, 1);
        level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(bedrock, Blocks.f_50752_.m_49966_(), 3);
        // Stone sits three blocks above the mob and the unbreakable block two above, one block
        // over; after one tick only the stone is gone.
        champion("air_break", -20, 0);
        ticks(1);
        assertTrue(level.m_8055_(stone).m_60795_());
        assertFalse(level.m_8055_(bedrock).m_60795_(), "unbreakable stays");
        assertTrue(Minecraft.m_91087_().f_91073_.effects.stream().anyMatch(e -> e.startsWith("levelEvent 2001 " + stone)));
    }

    @Test
    void entanglingRootsItsTarget() {
        Mob mob = champion("entangling", 4, 0);
        mob.m_6710_(player);
        ticks(150);
        // Nothing is rooted after 150 ticks, but a root targets the player after 60 more, so the
        // first cast falls between ticks 150 and 210.
        assertTrue(level.m_45976_(RootEntity.class, player.m_20191_().m_82400_(1)).isEmpty(), "still on cooldown");
        ticks(60);
        assertEquals(player, level.m_45976_(RootEntity.class, player.m_20191_().m_82400_(1)).get(0).getTarget());
    }
}
