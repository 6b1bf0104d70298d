/*
 * Exercises the mod's enchantments and one effect through a shared client Host and the server
 * level from m_129783_. It covers bow enchantments on a released shot, melee enchantments on a
 * hit, and VOIDIFICATION over two ticks. Targets are anonymous PathfinderMobs spawned at (0, 0,
 * 3). hold replaces the player's main-hand item, so each test sets up its own weapon.
 */
package org.calnono.chapterofyuusha3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import dev.shadowsoffire.attributeslib.api.ALObjects;
import host.Host;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import org.calnono.chapterofyuusha3.comm.effect.ModMobEffects;
import org.calnono.chapterofyuusha3.comm.enchantment.ModEnchantments;
import org.calnono.chapterofyuusha3.config.core.EnchantmentConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnchantmentEffectTest {
    static Host host;
    static ServerLevel level;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        level = host.server.m_129783_();
    }

    private static Mob target() {
        Mob mob = new PathfinderMob(new EntityType<PathfinderMob>((t, l) -> null, 0.6F, 1.95F), level) {};
        mob.m_6034_(0, 0, 3);
        level.m_7967_(mob);
        return mob;
    }

    private static ItemStack hold(ItemStack stack) {
        host.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    @Test
    void arrowFromEnchantedBowPiercesMultipliesAndDealsMagicDamage() {
        ItemStack bow = hold(new ItemStack(Items.f_42411_));
        bow.m_41663_(ModEnchantments.PIERCING.get(), 2);
        bow.m_41663_(ModEnchantments.MULTISHOT.get(), 1);
        bow.m_41663_(ModEnchantments.MAGICAL_ARROW.get(), 2);
        host.player.m_6672_(InteractionHand.MAIN_HAND);
        // The arrow is added to the level before m_5810_ is called, so any handling that runs then
        // can find it.
        Arrow arrow = new Arrow(level, host.player);
        arrow.m_37251_(host.player, 0, 0, 0, 3.0F, 0);
        level.m_7967_(arrow);
        host.player.m_5810_();

        assertEquals(2, arrow.m_36796_());
        // The extra arrows are every other AbstractArrow in the level. The arrows are discarded at
        // the end so a later run of this count does not see them.
        List<AbstractArrow> extra = level.getEntities().stream().filter(e -> e instanceof AbstractArrow && e != arrow).map(e -> (AbstractArrow) e).toList();
        assertEquals(EnchantmentConfig.multishotEnchantmentArrow, extra.size());
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, extra.get(0).f_36705_);
        // Base damage 2.0 is scaled by multishotEnchantmentDamage; for example 0.5 gives 1.0.
        assertEquals(2.0 * EnchantmentConfig.multishotEnchantmentDamage, extra.get(0).m_36789_(), 1e-9);
        assertEquals(2, extra.get(0).m_36796_(), "the copy keeps the piercing once");

        Mob mob = target();
        mob.m_6469_(level.m_269111_().m_269299_(arrow, host.player), 10);
        // Expected health is 20, minus the 10 hit, minus 10 * magicalArrowDamage * 2, where the 2
        // matches MAGICAL_ARROW's level. For example, 0.1 gives 20 - 10 - 2 = 8.
        assertEquals(20 - 10 - 10 * EnchantmentConfig.magicalArrowDamage * 2, mob.m_21223_(), 1e-4);
        extra.forEach(AbstractArrow::m_146870_);
        arrow.m_146870_();
    }

    @Test
    void meleeHitAppliesSunderingAndCurseOfArrowArmour() {
        // This is set before the hit, with CURSE_OF_ARMORING at 4 on the axe, and the asserts
        // below expect a fixed armour outcome.
        EnchantmentConfig.curseOfArrowEnchantmentBaseChancePerLevel = 0.25F;
        ItemStack axe = hold(new ItemStack(Items.f_41911_));
        axe.m_41663_(ModEnchantments.SUNDERING.get(), 1);
        axe.m_41663_(ModEnchantments.CURSE_OF_ARMORING.get(), 4);
        Mob mob = target();
        host.player.m_5706_(mob);
        // The SUNDERING amplifier must be 0 with the axe's SUNDERING at 1.
        assertEquals(0, mob.m_21124_(ALObjects.MobEffects.SUNDERING.get()).m_19564_());
        // Only the feet slot gains Items.f_42463_; the legs slot stays empty.
        assertEquals(Items.f_42463_, mob.m_6844_(EquipmentSlot.FEET).m_41720_());
        assertTrue(mob.m_6844_(EquipmentSlot.LEGS).m_41619_());
    }

    @Test
    void voidificationHurtsWhileActive() {
        Mob mob = target();
        mob.m_7292_(new MobEffectInstance(ModMobEffects.VOIDIFICATION.get(), 2));
        host.server.m_5705_();
        // After one tick of the two-tick effect, health is 20 - 6.5 = 13.5.
        assertEquals(20 - 6.5F, mob.m_21223_(), 1e-4);
        host.server.m_5705_();
        // By the second tick the two-tick effect has run out, so the mob's effect collection is
        // empty.
        assertTrue(mob.m_21220_().isEmpty());
    }
}
