/*
 * Tests a bow that carries spells. The spells inscribed on it are paid for with mana when it fires
 * and are cast on whatever the arrow hits, and continuous ones tick once per server tick. A
 * draw_power curio scales arrow damage with how long the bow was drawn. target() clears nearby
 * mobs and places a fresh one, and shoot() fires and then runs five ticks of flight.
 */
package org.calnono.chapterofyuusha3.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerMagicProvider;
import io.redspace.ironsspellbooks.entity.spells.root.RootEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import org.calnono.chapterofyuusha3.comm.compat.ironsspellbooks.item.SpellBow;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpellBowTest {
    static Host host;
    static ServerPlayer player;
    static Level level;

    /** A continuous spell of another mod: counts its server cast ticks. */
    static class Beam extends AbstractSpell {
        /**
         * The test reads these counters: ticks counts onServerCastTick calls and casts counts
         * onCast calls.
         */
        int ticks;
        int casts;

        Beam() {
            // A cast time of 5 means the beam should tick five times, which is where the expected
            // 1..5 sequence comes from.
            castTime = 5;
        }

        public ResourceLocation getSpellResource() {
            return new ResourceLocation("test", "beam");
        }

        public CastType getCastType() {
            return CastType.CONTINUOUS;
        }

        public void onServerCastTick(Level level, int spellLevel, LivingEntity entity, MagicData data) {
            ticks++;
        }

        public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource source, MagicData data) {
            casts++;
        }
    }

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        player = host.player;
        level = player.m_9236_();
    }

    static Mob target() {
        // Mobs within 16 of the player's bounding box are cleared first, so a mob left over from
        // an earlier shot or test can't take the arrow.
        level.m_45976_(Mob.class, player.m_20191_().m_82400_(16)).forEach(Mob::m_146870_);
        Mob mob = new Mob(new EntityType<>((t, l) -> null, 0.6F, 1.95F), level) {};
        // The target stands six blocks along z from the origin.
        mob.m_6034_(0, 0, 6);
        level.m_7967_(mob);
        return mob;
    }

    /** Draws the bow for the given ticks and lets go, with an arrow in the inventory; ticks the arrow's flight, running afterTick after each tick. */
    static void shoot(ItemStack bow, int drawTicks, Runnable afterTick) {
        // An arrow goes into inventory slot 1 on every call, so the bow always has something to
        // shoot.
        player.m_150109_().f_35974_.set(1, new ItemStack(Items.f_42412_));
        bow.m_41720_().m_5551_(bow, level, player, bow.m_41720_().m_8105_(bow) - drawTicks);
        // The arrow gets five ticks to reach a target six blocks away, and afterTick samples the
        // state after each of them.
        for (int i = 0; i < 5; i++) {
            host.server.m_5705_();
            afterTick.run();
        }
    }

    @Test
    void arrowsCastTheInscribedSpellsOnHitAndContinuousOnesTick() {
        Beam beam = SpellRegistry.registerSpell(new Beam());
        ItemStack bow = new ItemStack(ModItems.SPELL_BOW.get());
        ((SpellBow) bow.m_41720_()).initializeSpellContainer(bow);
        ISpellContainer container = ISpellContainer.get(bow);
        // Root goes into index 0 and Beam into index 1, both at spell level 1.
        container.addSpellAtIndex(SpellRegistry.ROOT_SPELL, 1, 0, false, bow);
        container.addSpellAtIndex(beam, 1, 1, false, bow);
        MagicData mana = player.getCapability(PlayerMagicProvider.PLAYER_MAGIC).orElseThrow(IllegalStateException::new);
        Mob mob = target();
        // Every sample records beam.ticks; dropping the zeros and duplicates leaves the distinct
        // counts the beam went through.
        List<Integer> castTicks = new ArrayList<>();
        Runnable record = () -> castTicks.add(beam.ticks);

        shoot(bow, 20, record);
        // The expected value assumes the player starts with 100 mana and that the two level-1
        // spells together cost 45.
        assertEquals(100 - 45, mana.getMana(), 1e-4, "the shot paid the spells' mana");
        assertTrue(mob.m_21223_() < mob.m_21233_(), "hit");
        // Root entities are searched in the mob's bounding box grown by 1, and the first one found
        // must target the mob.
        List<RootEntity> roots = level.m_45976_(RootEntity.class, mob.m_20191_().m_82400_(1));
        assertEquals(mob, roots.get(0).getTarget(), "root cast on the one hit");
        for (int i = 0; i < 10; i++) {
            host.server.m_5705_();
            record.run();
        }
        // Over the 15 samples the beam must rise by one per tick and stop at its cast time of 5,
        // and onCast must have run only once.
        assertEquals(List.of(1, 2, 3, 4, 5), castTicks.stream().filter(t -> t > 0).distinct().toList(), "one cast tick a server tick, for its cast time");
        assertEquals(1, beam.casts, "cast once, recast only every 10 ticks");
    }

    @Test
    void drawPowerScalesArrowDamageWithDrawTime() {
        // The curio is equipped by admin command, and the following tick runs before the first
        // shot.
        host.command("/cy3 admin curios equip chapter_of_yuusha_3_core:draw_power");
        host.server.m_5705_();
        Mob mob = target();
        shoot(new ItemStack(ModItems.SPELL_BOW.get()), 60, () -> {});
        float first = 20 - mob.m_21223_();
        // Health goes back to 20 and f_19802_ to 0, so the second shot's damage is measured from
        // the same starting state.
        mob.m_21153_(20);
        mob.f_19802_ = 0;
        shoot(new ItemStack(ModItems.SPELL_BOW.get()), 20, () -> {});
        float second = 20 - mob.m_21223_();
        // Damage is expected to scale by 1 + 0.02 × draw ticks. With 60 ticks that is 2.2 and with
        // 20 ticks it is 1.4, so the ratio of the two damages should be about 1.571, within 0.05.
        assertEquals(2.2 / 1.4, first / second, 0.05, "x(1+0.02*60) against x(1+0.02*20) for the same full-power shot");
    }
}
