/*
 * Checks this mod's changes to other mods: champion affixes meeting its enchantment, curio and
 * effect swap, and config switches that turn features of other mods on or off. champion() spawns a
 * zombie two blocks along x from the player, offset by dz along z, and gives it rank 1 with the
 * listed affixes. The tests pass different dz values so the zombies stand apart. The first test
 * runs three cases in order on the same player, and the second test checks one toggle or rule per
 * block.
 */
package org.calnono.chapterofyuusha3.mixintests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Polarice3.Goety.common.effects.GoetyEffects;
import dev.shadowsoffire.apotheosis.spawn.enchantment.CapturingEnchant;
import dev.shadowsoffire.attributeslib.api.ALCombatRules;
import host.Host;
import java.util.List;
import mod.chloeprime.apotheosismodernragnarok.common.util.PostureSystem;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.calnono.chapterofyuusha3.comm.enchantment.ModEnchantments;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.config.apotheosis.ApotheosisConfig;
import org.calnono.chapterofyuusha3.config.champions.ChampionsConfig;
import org.calnono.chapterofyuusha3.config.elemental_combat.ElementalCombatConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.champions.api.IAffix;
import top.theillusivec4.champions.common.affix.DampeningAffix;
import top.theillusivec4.champions.common.affix.ParalyzingAffix;
import top.theillusivec4.champions.common.affix.ReflectiveAffix;
import top.theillusivec4.champions.common.capability.ChampionCapability;
import top.theillusivec4.champions.common.rank.Rank;

class AffixesAndTogglesMixinTest {
    static Host host;
    static Level level;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        level = host.player.m_9236_();
    }

    static Zombie champion(double dz, IAffix... affixes) {
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(host.player.m_20185_() + 2, host.player.m_20186_(), host.player.m_20189_() + dz);
        level.m_7967_(zombie);
        // Rank and affixes are set only when the zombie has the champion capability; without it
        // the zombie stays plain.
        ChampionCapability.getCapability(zombie).ifPresent(c -> {
            c.getServer().setRank(new Rank(1));
            c.getServer().setAffixes(List.of(affixes));
        });
        return zombie;
    }

    @Test
    void championAffixes_dampeningPenetration_paralyzingTangles_recoilAbsorberStopsReflection() {
        ChampionsConfig.Dampening.enabled = true;
        Zombie dampening = champion(0, new DampeningAffix());
        ItemStack bow = new ItemStack(Items.f_42411_);
        // The bow carries dampening penetration at level 1 and is in use by the player when the
        // arrow is spawned, so the arrow's hit can see the enchantment.
        bow.m_41663_(ModEnchantments.DAMPENING_PENETRATION.get(), 1);
        host.player.m_21008_(InteractionHand.MAIN_HAND, bow);
        host.player.m_6672_(InteractionHand.MAIN_HAND);
        Arrow arrow = new Arrow(level, host.player);
        // The arrow starts one block before the zombie on x and one block up, and it moves +1 on
        // x, so a single arrow tick carries it into the zombie.
        arrow.m_6034_(dampening.m_20185_() - 1, dampening.m_20186_() + 1, dampening.m_20189_());
        arrow.m_20256_(new Vec3(1, 0, 0));
        level.m_7967_(arrow);
        host.player.m_5810_();
        arrow.m_8119_();
        // The expected loss is 2 × (1 − 0.5 × baseEffect), so dampening's reduction is halved. For
        // example, with baseEffect 0.5 the loss is 1.5 and the zombie ends at 18.5.
        assertEquals(20 - 2 * (1 - 0.5F * ChampionsConfig.Dampening.baseEffect), dampening.m_21223_(), 1e-4);

        // A chance of 1 makes paralysis certain, so the player hit by this zombie must get Goety's
        // tangled effect and not MobEffects.f_19597_.
        top.theillusivec4.champions.common.config.ChampionsConfig.paralyzingChance = 1;
        Zombie paralyzing = champion(5, new ParalyzingAffix());
        host.player.m_6469_(level.m_269111_().m_269333_(paralyzing), 1);
        assertTrue(host.player.m_21023_(GoetyEffects.TANGLED.get()));
        assertFalse(host.player.m_21023_(MobEffects.f_19597_));

        // Health is read before the recoil absorber is equipped; after one player tick and an
        // empty-handed attack on a reflective champion it must be unchanged.
        float health = host.player.m_21223_();
        host.command("/cy3 admin curios equip chapter_of_yuusha_3_core:recoil_absorber");
        host.player.m_8119_();
        host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        host.player.m_5706_(champion(10, new ReflectiveAffix()));
        assertEquals(health, host.player.m_21223_());
    }

    @Test
    void configTogglesSwitchOtherModsFeatures() {
        ApotheosisConfig.Enchantment.Capturing.bowEnabled = true;
        // When bowEnabled is set, capturing must be allowed on a bow at the enchanting table.
        assertTrue(new CapturingEnchant().canApplyAtEnchantingTable(new ItemStack(Items.f_42411_)));

        Zombie zombie = champion(20);
        // Setting the posture must leave no PostureSystem.KEY entry in the zombie's persistent
        // data.
        PostureSystem.setPosture(zombie, 150);
        assertFalse(zombie.getPersistentData().m_128441_(PostureSystem.KEY));

        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.RECOIL_ABSORBER.get()));
        // A right-click event with the recoil absorber must leave the same item in the main hand.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(host.player, InteractionHand.MAIN_HAND));
        assertEquals(ModItems.RECOIL_ABSORBER.get(), host.player.m_21205_().m_41720_());

        // With itemDefenseDataEnabled off, the capabilities attached to a bow must have exactly
        // the one key checked below.
        ElementalCombatConfig.itemDefenseDataEnabled = false;
        AttachCapabilitiesEvent<ItemStack> attach = new AttachCapabilitiesEvent<>(ItemStack.class, new ItemStack(Items.f_42411_));
        MinecraftForge.EVENT_BUS.post(attach);
        assertEquals("[elementalcombat:defense_data]", attach.getCapabilities().keySet().toString());

        // A NaN amount against 0 armor must give exactly 1, and against 10 armor a value above 0.
        assertEquals(1, ALCombatRules.getArmorDamageReduction(Float.NaN, 0));
        assertTrue(ALCombatRules.getArmorDamageReduction(Float.NaN, 10) > 0);
    }
}
