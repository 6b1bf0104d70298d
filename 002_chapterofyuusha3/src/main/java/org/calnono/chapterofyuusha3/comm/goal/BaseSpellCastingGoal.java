/*
 * Drives one spell cast by a mob through its own MagicData. The spell and its level are fixed at
 * construction from the mob's tier. Each m_8037_ call counts the cooldown down, advances any
 * running cast, and then may start a new cast. Subclasses supply the target check and the cast
 * data. When a cast finishes, the spell's onCast runs, followed by the afterSpellComplete hook.
 */
package org.calnono.chapterofyuusha3.comm.goal;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ICastData;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;

import java.util.function.Supplier;

import net.minecraft.world.entity.Mob;

import org.calnono.chapterofyuusha3.utils.AffixUtils;

/**
 * 基础法术施放目标
 * 提供通用的法术施放逻辑
 */
public abstract class BaseSpellCastingGoal extends BaseGoal {

    protected final Supplier<AbstractSpell> spellSupplier;
    protected final SpellData spellData;
    protected final MagicData magicData;

    protected final int baseCooldown;
    protected final int cooldownReductionPerTier;
    protected final int minCooldown;
    protected final int tier;

    protected int cooldown;
    protected int tickCount;

    /**
     * Tier is read once here, and the supplier is called once, so the spell, its level and the
     * cooldown formula stay fixed for the life of the goal.
     */
    public BaseSpellCastingGoal(Mob mobEntity, Supplier<AbstractSpell> spellSupplier, int baseCooldown, int cooldownReductionPerTier, int minCooldown) {
        super(mobEntity);
        this.tier = AffixUtils.getTier(mobEntity);

        this.spellSupplier = spellSupplier;
        this.baseCooldown = baseCooldown;
        this.cooldownReductionPerTier = cooldownReductionPerTier;
        this.minCooldown = minCooldown;

        this.magicData = new MagicData(true);
        this.magicData.setSyncedData(new SyncedSpellData(mobEntity));

        AbstractSpell spell = spellSupplier.get();
        // Tier is clamped to 0..max level: tier 5 with a max level of 3 gives level 3, and a
        // negative tier gives 0.
        int spellLevel = Math.max(0, Math.min(this.tier, spell.getMaxLevel()));
        this.spellData = new SpellData(spell, spellLevel);

        this.cooldown = 0;
        this.tickCount = 0;
    }

    @Override
    public void m_8056_() {
        // The first cast waits a quarter of the full cooldown, at least 1. With base 100, 10 per
        // tier and tier 3, the full cooldown is 80, so the wait is 20. A full cooldown of 3 gives
        // 0, which is raised to 1.
        this.cooldown = Math.max(calculateCooldown() / 4, 1);
    }

    protected int calculateCooldown() {
        // Tier 1 gets baseCooldown, and each tier above it subtracts cooldownReductionPerTier,
        // floored at minCooldown. Tier 0 makes the reduction negative and adds one step instead.
        int reduction = (tier - 1) * cooldownReductionPerTier;
        int calculatedCooldown = baseCooldown - reduction;
        return Math.max(minCooldown, calculatedCooldown);
    }

    @Override
    public void m_8037_() {
        handleCooldown();
        // Runs before the start check, so a cast that finishes here has already cleared the
        // casting state before canStartCasting is asked.
        handleCastingState();

        if (canStartCasting()) {
            attemptStartCasting();
        }

        tickCount++;
    }

    protected void handleCooldown() {
        if (cooldown > 0) {
            cooldown--;
        }
    }

    protected void handleCastingState() {
        if (magicData.isCasting()) {
            magicData.handleCastDuration();

            if (magicData.getCastDurationRemaining() <= 0) {
                onSpellComplete();
            }
        }
    }

    protected boolean canStartCasting() {
        // Passes only on calls where tickCount is a multiple of 5, starting with the very first
        // call. hasValidTarget comes last, so it runs only when the other checks pass.
        return cooldown <= 0 &&
                tickCount % 5 == 0 &&
                !magicData.isCasting() &&
                hasValidTarget();
    }

    protected abstract boolean hasValidTarget();

    protected abstract ICastData getCastTargetData();

    protected void attemptStartCasting() {
        ICastData targetData = getCastTargetData();
        // Null cast data skips the cast without touching the cooldown, so the goal tries again on
        // the next eligible call.
        if (targetData != null) {
            startCasting(targetData);
        }
    }

    protected void startCasting(ICastData targetData) {
        magicData.setAdditionalCastData(targetData);
        magicData.initiateCast(spellData.getSpell(), spellData.getLevel(),spellData.getSpell().getEffectiveCastTime(spellData.getLevel(), this.mobEntity), CastSource.MOB, SpellSelectionManager.MAINHAND);
        // The cooldown restarts when the cast begins, so cast time runs against it. A cooldown of
        // 60 and a cast time of 40 leave about 20 once the spell completes.
        this.cooldown = calculateCooldown();
    }

    protected void onSpellComplete() {
        // Spell and level come from magicData's casting state, not from spellData.
        AbstractSpell spell = magicData.getCastingSpell().getSpell();
        int level = magicData.getCastingSpellLevel();

        spell.onCast(this.mobEntity.m_9236_(), level, this.mobEntity,magicData.getCastSource(), magicData);
        // State is reset before the hook runs, so afterSpellComplete sees the mob as no longer
        // casting.
        magicData.resetCastingState();
        afterSpellComplete(spell, level);
    }

    protected void afterSpellComplete(AbstractSpell spell, int level) {
        // 默认空实现
    }

    @Override
    public void m_8041_() {
        // An interrupted cast is dropped without calling onCast, and the cooldown keeps its
        // current value.
        if (magicData.isCasting()) {
            magicData.resetCastingState();
        }
    }

    @Override
    public boolean m_8045_() {
        return true;
    }

    // Getters
    public int getCooldown() {
        return cooldown;
    }

    public int getRemainingCooldown() {
        return cooldown;
    }

    public boolean isOnCooldown() {
        return cooldown > 0;
    }

    public boolean isCasting() {
        return magicData.isCasting();
    }

    public AbstractSpell getSpell() {
        return spellData.getSpell();
    }

    public int getSpellLevel() {
        return spellData.getLevel();
    }
}
