/*
 * Tests changes to vanilla behaviour: non-finite attribute and absorption values, stacking of
 * items with an empty tag, excess healing, the life limiter curio, the zero max-mana penalty, the
 * damage-reduction bypass flag, fluid penetration arrows, and a few illusioner, armour and attack
 * checks. Most tests join a fresh named player through the host, so they don't share health,
 * attributes or inventory, while the level, taken from the host player, is shared. One test
 * rewrites the common config file and reloads it, writing the original text back before it
 * asserts.
 */
package org.calnono.chapterofyuusha3.mixintests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import host.Host;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.loading.FMLPaths;
import org.calnono.chapterofyuusha3.api.mixin.IPreventDamageReduction;
import org.calnono.chapterofyuusha3.comm.enchantment.ModEnchantments;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VanillaMixinsTest {
    static Host host;
    static Level level;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        level = host.player.m_9236_();
    }

    /**
     * Counts the non-empty stacks in the player's inventory list f_35974_.
     */
    private static int usedSlots(ServerPlayer p) {
        return (int) p.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).count();
    }

    /**
     * Adds 5 items of one kind without a tag, then 3 of the same kind whose tag m_41784_ has
     * created empty; the stacking test expects one stack of 8 unless the config turns merging off.
     */
    private static void pickUpPlainAndEmptyTagged(ServerPlayer p) {
        p.m_150109_().m_36054_(new ItemStack(Items.f_42412_, 5));
        ItemStack tagged = new ItemStack(Items.f_42412_, 3);
        tagged.m_41784_();
        p.m_150109_().m_36054_(tagged);
    }

    /**
     * Every non-finite input must be cleaned: a NaN base reads back 0.0, an infinite Base loaded
     * from NBT reads back Double.MAX_VALUE, and NaN absorption reads 0.
     */
    @Test
    void nanAttributeAndAbsorptionAreCleaned() {
        ServerPlayer p = host.join("Nan", false);
        p.m_21051_(Attributes.f_22284_).m_22100_(Double.NaN);
        assertEquals(0.0, p.m_21051_(Attributes.f_22284_).m_22115_());
        CompoundTag saved = new CompoundTag();
        saved.m_128347_("Base", Double.POSITIVE_INFINITY);
        p.m_21051_(Attributes.f_22285_).m_22113_(saved);
        assertEquals(Double.MAX_VALUE, p.m_21051_(Attributes.f_22285_).m_22115_());
        p.m_7911_(Float.NaN);
        assertEquals(0F, p.m_6103_());
    }

    @Test
    void emptyTagStacksLikeNoTagUnlessSwitchedOffInConfig() throws Exception {
        ServerPlayer p = host.join("Stacker", false);
        pickUpPlainAndEmptyTagged(p);
        assertEquals(1, usedSlots(p));
        assertEquals(8, p.m_150109_().f_35974_.get(0).m_41613_());

        // Merging is switched off by a plain text replacement of enableItemStack = true in the
        // file followed by a reload; a fresh player is used because the first already holds the
        // merged stack.
        Path common = FMLPaths.CONFIGDIR.get().resolve("Chapter of Yuusha 3/common.toml");
        String text = Files.readString(common);
        Files.writeString(common, text.replace("enableItemStack = true", "enableItemStack = false"));
        host.loadConfigs(true);
        ServerPlayer q = host.join("Stacker2", false);
        pickUpPlainAndEmptyTagged(q);
        // The original text is written back and reloaded before the assertion, so the setting is
        // restored even if the assertion fails.
        Files.writeString(common, text);
        host.loadConfigs(true);
        assertEquals(2, usedSlots(q));
    }

    /**
     * With EXCESSIVE_TREATMENT at 1.0, healing the newly joined player by 10 must keep health at
     * 20 and turn all 10 points into absorption.
     */
    @Test
    void excessHealingBecomesAbsorption() {
        ServerPlayer p = host.join("Healer", false);
        p.m_21051_(org.calnono.chapterofyuusha3.comm.attributes.Attributes.EXCESSIVE_TREATMENT.get()).m_22100_(1.0);
        p.m_5634_(10F);
        assertEquals(20F, p.m_21223_());
        assertEquals(10F, p.m_6103_());
    }

    /**
     * The life limiter is equipped through the admin command by player name; health must read 1
     * right away, and healing by 5 must not raise it.
     */
    @Test
    void lifeLimiterKeepsHealthAtOne() {
        ServerPlayer p = host.join("Limited", false);
        host.command("/cy3 admin curios equip chapter_of_yuusha_3_core:life_limiter Limited");
        assertEquals(1F, p.m_21223_());
        p.m_5634_(5F);
        assertEquals(1F, p.m_21223_());
    }

    /**
     * With max mana at 0, 20 server ticks must bring f_22283_ to 0.0 and print a line containing
     * the shown text; with max mana back at 100, 20 more ticks must restore it to 4.0.
     */
    @Test
    void zeroMaxManaPunishesAttackSpeedUntilRestored() {
        ServerPlayer p = host.join("Caster", false);
        p.m_21051_(AttributeRegistry.MAX_MANA.get()).m_22100_(0);
        int from = host.output.size();
        for (int i = 0; i < 20; i++) host.server.m_5705_();
        assertEquals(0.0, p.m_21133_(Attributes.f_22283_));
        assertTrue(host.output.subList(from, host.output.size()).stream().anyMatch(s -> s.contains("属性为0导致")), host.output.toString());

        p.m_21051_(AttributeRegistry.MAX_MANA.get()).m_22100_(100);
        for (int i = 0; i < 20; i++) host.server.m_5705_();
        assertEquals(4.0, p.m_21133_(Attributes.f_22283_));
    }

    /**
     * Two listeners halve the victim's damage at the hurt stage and again at the damage stage, so
     * a 4-point hit costs 1 (4 → 2 → 1) and health goes 20 → 19. With the attacker's flag set,
     * neither halving applies and the full 4 lands, 19 → 15. The listeners stay registered but
     * only act on this victim.
     */
    @Test
    void preventDamageReductionFlagKeepsListenersFromLoweringDamage() {
        ServerPlayer victim = host.join("Victim", false);
        ServerPlayer attacker = host.join("Attacker", false);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, e -> { if (e.getEntity() == victim) e.setAmount(e.getAmount() / 2); });
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingDamageEvent.class, e -> { if (e.getEntity() == victim) e.setAmount(e.getAmount() / 2); });
        victim.m_6469_(victim.m_269291_().m_269075_(attacker), 4F);
        assertEquals(19F, victim.m_21223_());

        // 如 PreventDamageReduction 饰品那样，通过 IPreventDamageReduction 为攻击者设置标记
        ((IPreventDamageReduction) attacker).setCy3$preventDamageReduction(true);
        victim.f_19802_ = 0;
        victim.m_6469_(victim.m_269291_().m_269075_(attacker), 4F);
        assertEquals(15F, victim.m_21223_());
    }

    /**
     * Places an arrow half a block before the water block on x, centred on its y and z, moving +x,
     * so one tick carries it into the water.
     */
    private static Arrow arrowInto(ServerPlayer shooter, BlockPos water) {
        Arrow arrow = new Arrow(level, shooter);
        arrow.m_6034_(water.m_123341_() - 0.5, water.m_123342_() + 0.5, water.m_123343_() + 0.5);
        arrow.m_20256_(new Vec3(1, 0, 0));
        level.m_7967_(arrow);
        return arrow;
    }

    /**
     * The first arrow is made after m_6672_ on the enchanted bow's hand and the second after
     * m_5810_, so only the first shows the FLUID_PENETRATION II effect: after one tick in water it
     * keeps x speed 0.8 against 0.6 for the plain one. A block then set just past the water must
     * remove the plain arrow once its pickup is CREATIVE_ONLY.
     */
    @Test
    void fluidPenetrationArrowLosesLessSpeedInWaterAndStuckArrowsVanish() {
        ServerPlayer archer = host.join("Archer", false);
        ItemStack bow = new ItemStack(Items.f_42411_);
        bow.m_41663_(ModEnchantments.FLUID_PENETRATION.get(), 2);
        archer.m_21008_(InteractionHand.MAIN_HAND, bow);
        BlockPos water = new BlockPos(11, 50, 10);
        level.m_7731_(water, Blocks.f_49990_.m_49966_(), 3);
        archer.m_6672_(InteractionHand.MAIN_HAND);
        Arrow enchanted = arrowInto(archer, water);
        archer.m_5810_();
        Arrow plain = arrowInto(archer, water);
        enchanted.m_8119_();
        plain.m_8119_();
        assertEquals(0.8, enchanted.m_20184_().f_82479_, 1e-6);
        assertEquals(0.6, plain.m_20184_().f_82479_, 1e-6);

        level.m_7731_(new BlockPos(12, 50, 10), Blocks.f_50069_.m_49966_(), 3);
        plain.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
        plain.m_8119_();
        assertTrue(plain.m_213877_(), "an arrow that cannot be picked up vanishes when it hits a block");
    }

    /**
     * Blindness and mirror spell goals run 20 ticks each on an illusioner with no target and must
     * not throw, and the mirror goal must not grant f_19609_. Using the same armour item from the
     * hand while CHEST is occupied must FAIL and keep the worn stack, and an attack on another
     * player must record no particles effect.
     */
    @Test
    void illusionerWithoutTargetArmorOnOccupiedSlotAndAttackParticles() {
        Illusioner illusioner = EntityType.f_20459_.m_20615_(level);
        Illusioner.IllusionerBlindnessSpellGoal blindness = illusioner.new IllusionerBlindnessSpellGoal();
        blindness.m_8056_();
        for (int i = 0; i < 20; i++) blindness.m_8037_();
        Illusioner.IllusionerMirrorSpellGoal mirror = illusioner.new IllusionerMirrorSpellGoal();
        mirror.m_8056_();
        for (int i = 0; i < 20; i++) mirror.m_8037_();
        assertFalse(illusioner.m_21023_(MobEffects.f_19609_), "no mirror spell without a target");

        ServerPlayer p = host.join("Knight", false);
        ItemStack worn = new ItemStack(Items.f_42408_);
        p.m_8061_(EquipmentSlot.CHEST, worn);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42408_));
        assertEquals(InteractionResult.FAIL, Items.f_42408_.m_7203_(level, p, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals(worn, p.m_6844_(EquipmentSlot.CHEST));

        int before = level.effects.size();
        p.m_5706_(host.join("Dummy", false));
        List<String> played = level.effects.subList(before, level.effects.size());
        assertFalse(played.stream().anyMatch(s -> s.startsWith("particles")), played.toString());
    }
}
