/*
 * Checks behaviour from several third-party mods, covering arrows, spells, curios, bosses, an
 * altar and a wisp, inside one booted host whose server level every test shares through a static
 * field. Each test builds its entities directly and drives them by ticking, damaging or calling
 * spell and screen methods. It then asserts on health, effects, NBT, collected output lines,
 * recorded level effects or the packets sent on the player's connection. Several tests change the
 * shared player's health, effects, sneak state or held item and set some of them back at the end.
 */
package org.calnono.chapterofyuusha3.mixintests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.Polarice3.Goety.common.magic.SpellStat;
import com.Polarice3.Goety.common.magic.spells.WeakeningSpell;
import com.almostreliable.summoningrituals.Registration;
import com.almostreliable.summoningrituals.altar.AltarBlockEntity;
import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.morearrows.specialarrowentities.lightning.GoldenLightningArrowEntity;
import com.sammy.malum.common.item.curiosities.curios.sets.alchemical.CurioAlchemicalRing;
import dev.itsmeow.whisperwoods.entity.EntityWisp;
import dev.itsmeow.whisperwoods.network.WispAttackPacket;
import host.Host;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableMenu;
import io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableScreen;
import io.redspace.ironsspellbooks.item.Scroll;
import java.util.List;
import lykrast.meetyourfight.entity.SwampjawEntity;
import net.mcreator.stalwartdungeons.entity.SheltererEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import org.calnono.chapterofyuusha3.comm.compat.ironsspellbooks.item.SpellBow;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.yunz21.powerofthevoid.spells.orokin.BloodlettingSpell;

class OtherModsMixinTest {
    static Host host;
    static ServerLevel level;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        level = host.server.m_129783_();
    }

    /**
     * Spawns an unowned maid at (x, 0, 0); m24 ties one of them to the player afterwards to make
     * it an ally.
     */
    static EntityMaid stray(double x) {
        EntityMaid maid = TouhouLittleMaid.MAID.get().m_20615_(level);
        maid.m_6034_(x, 0, 0);
        level.m_7967_(maid);
        return maid;
    }

    /**
     * A block placed at (5, 0, 0) lies in the path of an arrow starting at x 4.5 with motion (1,
     * 0, 0); within two level ticks it hits, after which it must be removed and exactly one
     * recorded effect may start with lightning.
     */
    @Test
    void m13LightningArrowIsDiscardedAfterItsHit() {
        level.m_7731_(new BlockPos(5, 0, 0), Blocks.f_50069_.m_49966_(), 3);
        GoldenLightningArrowEntity arrow = new EntityType<GoldenLightningArrowEntity>(GoldenLightningArrowEntity::new, 0.5F, 0.5F).m_20615_(level);
        arrow.m_6034_(4.5, 0.5, 0.5);
        arrow.m_20256_(new Vec3(1, 0, 0));
        level.m_7967_(arrow);
        level.tick();
        level.tick();
        assertTrue(arrow.m_213877_());
        assertEquals(1, level.effects.stream().filter(e -> e.startsWith("lightning")).count());
    }

    /**
     * A spell bow holding ROOT_SPELL at index 0 and a scroll carrying Bloodletting go into the
     * inscription table, and the screen is clicked once; Bloodletting must land at index 1, the
     * first free slot of the three, index 2 stays null and the scroll is used up.
     */
    @Test
    void m19SpellBowIsInscribedFromTheInscriptionTableScreen() {
        InscriptionTableMenu menu = new InscriptionTableMenu(1, host.player.m_150109_());
        ItemStack bow = new ItemStack(ModItems.SPELL_BOW.get());
        // The spell book slot must accept the bow but reject the plain vanilla item
        // Items.f_42411_.
        assertTrue(menu.getSpellBookSlot().m_5857_(bow));
        assertFalse(menu.getSpellBookSlot().m_5857_(new ItemStack(Items.f_42411_)));
        ((SpellBow) bow.m_41720_()).initializeSpellContainer(bow);
        ISpellContainer.get(bow).addSpellAtIndex(SpellRegistry.ROOT_SPELL, 1, 0, false, bow);
        ItemStack scroll = new ItemStack(new Scroll(new Item.Properties()));
        // Bloodletting is registered here so the scroll's container refers to a spell the registry
        // knows.
        AbstractSpell bloodletting = SpellRegistry.registerSpell(new BloodlettingSpell());
        ISpellContainer.create(1, false, false).addSpellAtIndex(bloodletting, 1, 0, false, scroll);
        menu.getSpellBookSlot().m_5852_(bow);
        menu.getScrollSlot().m_5852_(scroll);
        // The player's f_36096_ points at this menu while the screen is built and clicked, then
        // goes back to f_36095_ so later tests don't find the table still open.
        host.player.f_36096_ = menu;
        InscriptionTableScreen screen = new InscriptionTableScreen(menu, host.player.m_150109_(), Component.m_237113_("Inscription Table"));
        // m_181908_ runs before the single click at (0, 0) with button 0, and the inscription must
        // come from that click alone.
        screen.m_181908_();
        screen.m_6375_(0, 0, 0);
        host.player.f_36096_ = host.player.f_36095_;
        SpellData[] spells = ISpellContainer.get(bow).getAllSpells();
        assertEquals(3, spells.length);
        assertSame(bloodletting, spells[1].getSpell(), "first free slot");
        assertNull(spells[2]);
        assertTrue(scroll.m_41619_(), "scroll used up");
    }

    /**
     * Casts the weakening spell with a SpellStat of (1, 10, 4); the stray maid at x 1 must get
     * SAPPED at amplifier 5 and f_19613_ at amplifier 1 for 200 ticks, while the owned maid and
     * the caster must not get f_19613_.
     */
    @Test
    void m24WeakeningAppliesConfiguredSappedAndWeaknessToNonAllies() {
        host.player.m_6034_(0, 0, 0);
        EntityMaid foe = stray(1);
        EntityMaid pet = stray(2);
        pet.m_21816_(host.player.m_20148_());
        new WeakeningSpell().SpellResult(level, host.player, ItemStack.f_41583_, new SpellStat(1, 10, 4));
        assertEquals(5, foe.m_21124_(GoetyEffects.SAPPED.get()).m_19564_());
        assertEquals(1, foe.m_21124_(MobEffects.f_19613_).m_19564_());
        assertEquals(200, foe.m_21124_(MobEffects.f_19613_).m_19557_());
        assertFalse(pet.m_21023_(MobEffects.f_19613_));
        assertFalse(host.player.m_21023_(MobEffects.f_19613_));
    }

    /**
     * First cast at 20 health with f_19613_ active costs 5 health (20 to 15), leaves mana reading
     * 120 and removes f_19613_. A second cast at 4 health must leave health unchanged, and the
     * last packet sent must be an action-bar text packet. Health goes back to 20 for later tests.
     */
    @Test
    void m34BloodlettingPaysWithHealthOrFailsWithAMessage() {
        MagicData magic = new MagicData(host.player);
        host.player.m_21153_(20);
        host.player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100));
        new BloodlettingSpell().onCast(level, 1, host.player, CastSource.SPELLBOOK, magic);
        assertEquals(15, host.player.m_21223_());
        assertEquals(120, magic.getMana());
        assertFalse(host.player.m_21023_(MobEffects.f_19613_));
        host.player.m_21153_(4);
        new BloodlettingSpell().onCast(level, 1, host.player, CastSource.SPELLBOOK, magic);
        assertEquals(4, host.player.m_21223_());
        assertInstanceOf(ClientboundSetActionBarTextPacket.class, host.player.f_8906_.sent.get(host.player.f_8906_.sent.size() - 1));
        host.player.m_21153_(20);
    }

    /**
     * pickupSpirit with 1.0 must turn the 100-tick f_19605_ into 160 and the 200-tick f_19613_
     * into 80, that is 100 × 1.6 and 200 × 0.4; the test name counts the first as a buff and the
     * second as a debuff.
     */
    @Test
    void m35AlchemicalRingExtendsBuffsAndShortensDebuffs() {
        host.player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100));
        host.player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200));
        new CurioAlchemicalRing(new Item.Properties()).pickupSpirit(host.player, 1.0);
        assertEquals(160, host.player.m_21124_(MobEffects.f_19605_).m_19557_());
        assertEquals(80, host.player.m_21124_(MobEffects.f_19613_).m_19557_());
        host.player.m_21219_();
    }

    /**
     * The first tick runs with no target and must not throw; after m_6710_ with the player, one
     * tick must leave the swampjaw 4 above the player's y, within 0.001.
     */
    @Test
    void m36SwampjawWithoutTargetTicksQuietly() {
        SwampjawEntity swampjaw = new EntityType<SwampjawEntity>(SwampjawEntity::new, 2F, 1F).m_20615_(level);
        swampjaw.m_8119_();
        swampjaw.m_6710_(host.player);
        swampjaw.m_8119_();
        assertEquals(4, swampjaw.m_20186_() - host.player.m_20186_(), 0.001);
    }

    /**
     * The shelterer takes 100 damage and then m_6667_ is called again by hand; the death procedure
     * must still run once, leaving exactly one ItemEntity in the level.
     */
    @Test
    void m38SheltererDeathProcedureRunsOnce() {
        SheltererEntity shelterer = new EntityType<SheltererEntity>(SheltererEntity::new, 1F, 2F).m_20615_(level);
        level.m_7967_(shelterer);
        shelterer.m_6469_(level.m_269111_().m_269264_(), 100);
        shelterer.m_6667_(level.m_269111_().m_269264_());
        assertEquals(1, level.getEntities().stream().filter(e -> e instanceof ItemEntity).count());
    }

    /**
     * Sneaking with the universal unequip item in the main hand, using the indestructible altar
     * must return SUCCESS, set permission_to_damage in the block entity's persistent data, print
     * exactly the one output line shown and leave the altar's offerings empty. Sneak and the hand
     * are reset afterwards.
     */
    @Test
    void m39SneakingWithUniversalUnequipUnprotectsTheAltar() {
        BlockPos pos = new BlockPos(0, 10, 0);
        BlockState altar = Registration.INDESTRUCTIBLE_ALTAR_BLOCK.get().m_49966_();
        level.m_7731_(pos, altar, 3);
        // The block entity is built and placed by hand so the test holds the exact instance whose
        // data and offerings are checked.
        AltarBlockEntity entity = new AltarBlockEntity(pos);
        level.m_151523_(entity);
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.UNIVERSAL_UNEQUIP.get()));
        host.player.m_20260_(true);
        int from = host.output.size();
        assertEquals(InteractionResult.SUCCESS, altar.m_60664_(level, host.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, pos)));
        assertTrue(entity.getPersistentData().m_128471_("permission_to_damage"));
        assertEquals(List.of("该祭坛的方块设置保护已关闭"), host.output.subList(from, host.output.size()));
        assertTrue(entity.getOffered().isEmpty());
        host.player.m_20260_(false);
        host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    /**
     * A wisp 6 blocks away on x, inside the ten-block reach in the test name and targeting the
     * player, must strike within one tick: health falls from 20 to 19 and the newest packet on the
     * player's connection must be a WispAttackPacket.
     */
    @Test
    void m40HostileWispStrikesFromTenBlocksAndShowsItToTrackingPlayers() {
        host.player.m_6034_(0, 0, 0);
        host.player.m_21153_(20);
        host.player.f_19802_ = 0;
        EntityWisp wisp = new EntityType<EntityWisp>(EntityWisp::new, 0.5F, 0.5F).m_20615_(level);
        wisp.m_6034_(6, 0, 0);
        wisp.m_6710_(host.player);
        level.m_7967_(wisp);
        wisp.m_8119_();
        assertEquals(19, host.player.m_21223_());
        assertInstanceOf(WispAttackPacket.class, host.player.f_8906_.sent.get(host.player.f_8906_.sent.size() - 1));
    }
}
