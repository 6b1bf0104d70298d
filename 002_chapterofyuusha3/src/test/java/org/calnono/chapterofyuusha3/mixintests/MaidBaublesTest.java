/*
 * Tests maid baubles and the maid patches behind them. maid() spawns a maid owned by the player,
 * puts each given item into bauble slots 0, 1 and so on, and ticks it once. spell() makes an
 * instant spell with a chosen base mana cost. The tests cover health restored around a forced set,
 * the invulnerability tick counter, refusing a second copy of a unique bauble, refusing a spell
 * above max mana, and one check for each bauble's effect. Every maid joins the same shared level
 * and owner, so maids from earlier steps stay present.
 */
package org.calnono.chapterofyuusha3.mixintests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Polarice3.Goety.common.items.magic.TotemOfSouls;
import com.Polarice3.Goety.utils.SEHelper;
import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.yimeng261.maidspell.spell.providers.IronsSpellbooksProvider;
import host.Host;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid.MaidAbilityHelper;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.LifeLimiter;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.*;
import org.calnono.chapterofyuusha3.comm.init.ModItems;
import org.calnono.chapterofyuusha3.utils.SyncedHealthBypass;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MaidBaublesTest {
    static Host host;
    static ServerLevel level;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        level = host.server.m_129783_();
    }

    static EntityMaid maid(Item... baubles) {
        EntityMaid maid = TouhouLittleMaid.MAID.get().m_20615_(level);
        maid.m_21816_(host.player.m_20148_());
        level.m_7967_(maid);
        for (int i = 0; i < baubles.length; i++) {
            // Insertion is real, not simulated, and slot i follows the order of the arguments.
            maid.getMaidBauble().insertItem(i, new ItemStack(baubles[i]), false);
        }
        // The single tick lets the baubles act before the caller makes its checks.
        maid.m_8119_();
        return maid;
    }

    static AbstractSpell spell(int manaCost) {
        return new AbstractSpell() {
            {
                // The cost is set in an instance initializer, and the resource name includes it,
                // so spells with different costs get different ids.
                baseManaCost = manaCost;
            }

            @Override
            public ResourceLocation getSpellResource() {
                return new ResourceLocation("irons_spellbooks", "test_" + manaCost);
            }

            @Override
            public CastType getCastType() {
                return CastType.INSTANT;
            }
        };
    }

    @Test
    void m20MaidKeepsRecordedHealthAndIgnoresDamageWhileInvulnerable() {
        EntityMaid maid = maid();
        // Health is forced to 0 through SyncedHealthBypass and m_6667_ is called with generic
        // damage. After m_6075_ the maid must be back at max health and alive.
        SyncedHealthBypass.setEntityHealth(maid, 0);
        maid.m_6667_(level.m_269111_().m_269264_());
        maid.m_6075_();
        assertEquals(maid.m_21233_(), maid.m_21223_(), "health set around setHealth is restored");
        assertTrue(maid.m_6084_());
        ((MaidAbilityHelper) maid).cy3$setInvulTick(2);
        assertFalse(maid.m_6469_(level.m_269111_().m_269264_(), 5));
        maid.m_8119_();
        maid.m_8119_();
        assertEquals(0, ((MaidAbilityHelper) maid).cy3$getInvulTick());
        assertTrue(maid.m_6469_(level.m_269111_().m_269264_(), 5));
    }

    @Test
    void m21SecondCopyOfAUniqueBaubleIsRefused() {
        EntityMaid maid = maid(ModItems.FOREVER_LOVE.get());
        ItemStack second = new ItemStack(ModItems.FOREVER_LOVE.get());
        // A second FOREVER_LOVE comes back whole as the remainder and slot 1 stays empty, while a
        // different bauble fits there; the first copy can still be taken from slot 0.
        assertEquals(second, maid.getMaidBauble().insertItem(1, second, false));
        assertTrue(maid.getMaidBauble().getStackInSlot(1).m_41619_());
        assertTrue(maid.getMaidBauble().insertItem(1, new ItemStack(ModItems.LIFE_LIMITER.get()), false).m_41619_());
        assertEquals(ModItems.FOREVER_LOVE.get(), maid.getMaidBauble().extractItem(0, 1, false).m_41720_());
    }

    @Test
    void m22SpellCostingMoreThanMaxManaIsNotCast() {
        EntityMaid maid = maid(ModItems.MAID_IRONS_SPELL.get());
        // The spell bauble gives a max mana of 600, so the 700-cost spell is not started and the
        // 500-cost spell is.
        assertEquals(600, maid.m_21133_(AttributeRegistry.MAX_MANA.get()));
        IronsSpellbooksProvider provider = new IronsSpellbooksProvider();
        provider.actualCasting(maid, new SpellData(spell(700), 1));
        assertFalse(provider.getData(maid).getMagicData().isCasting());
        provider.actualCasting(maid, new SpellData(spell(500), 1));
        assertTrue(provider.getData(maid).getMagicData().isCasting());
    }

    @Test
    void k12EachBaubleDoesItsJob() {
        EntityMaid loved = maid(ModItems.FOREVER_LOVE.get());
        // A hit from the owner is refused outright.
        assertFalse(loved.m_6469_(level.m_269111_().m_269075_(host.player), 4), "owner cannot hurt the maid");
        loved.getFavorabilityManager().setLevel(2);
        // At favorability level 2, 10 generic damage takes only 8 health.
        loved.m_6469_(level.m_269111_().m_269264_(), 10);
        assertEquals(loved.m_21233_() - 8, loved.m_21223_(), 0.001);

        EntityMaid totem = maid(committee.nova.mods.avaritia.init.registry.ModItems.infinity_totem.get());
        // The infinity totem saves the maid from 100 damage. It leaves her at 10 health with
        // f_19605_, sets 200 invulnerability ticks and puts 1 damage on the totem stack.
        totem.m_6469_(level.m_269111_().m_269264_(), 100);
        assertEquals(10, totem.m_21223_());
        assertTrue(totem.m_21023_(MobEffects.f_19605_));
        assertEquals(200, ((MaidAbilityHelper) totem).cy3$getInvulTick());
        assertEquals(1, totem.getMaidBauble().getStackInSlot(0).m_41773_());

        EntityMaid limited = maid(ModItems.LIFE_LIMITER.get());
        // The maid's UUID is in LIMITED_ENTITIES while it wears LIFE_LIMITER, and it leaves the
        // set on the tick after the bauble is taken out.
        assertTrue(LifeLimiter.LIMITED_ENTITIES.contains(limited.m_20148_()));
        limited.getMaidBauble().extractItem(0, 1, false);
        limited.m_8119_();
        assertFalse(LifeLimiter.LIMITED_ENTITIES.contains(limited.m_20148_()));

        // With f_19609_ on the player, m_20968_ gives 0.07 toward a plain maid and 1.0 toward a
        // maid wearing TRUE_SIGHT_GEM.
        host.player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100));
        assertEquals(0.07, host.player.m_20968_(maid()), 0.001);
        assertEquals(1.0, host.player.m_20968_(maid(ModItems.TRUE_SIGHT_GEM.get())), 0.001);

        EntityMaid caster = maid(ModItems.MAID_IRONS_SPELL.get());
        EntityMaid victim = maid();
        // 3 spell damage from a maid wearing the spell bauble takes 6 health from the victim.
        victim.m_6469_(new SpellDamageSource(caster, caster, spell(1)), 3);
        assertEquals(victim.m_21233_() - 6, victim.m_21223_(), 0.001);

        ItemStack soulTotem = new ItemStack(com.Polarice3.Goety.common.items.ModItems.TOTEM_OF_SOULS.get());
        // The totem is marked as upgraded through isUp before the maid wears it. When the reaper
        // kills a fresh maid, the totem must gain souls and the owner's soul count must rise by
        // exactly that number.
        soulTotem.m_41784_().m_128379_("isUp", true);
        EntityMaid reaper = maid();
        reaper.getMaidBauble().insertItem(0, soulTotem, false);
        reaper.m_8119_();
        int before = SEHelper.getSESouls(host.player);
        maid().m_6469_(level.m_269111_().m_269333_(reaper), 100);
        int souls = TotemOfSouls.currentSouls(reaper.getMaidBauble().getStackInSlot(0));
        assertTrue(souls > 0);
        assertEquals(before + souls, SEHelper.getSESouls(host.player));
    }
}
