/*
 * Adds an offense affix named "entangling" whose goal lets the mob cast RootSpell at its current
 * target through BaseSpellCastingGoal. The goal supplies the spell, three numeric settings and two
 * hooks. One hook checks that a target exists and is alive, and the other builds the cast data
 * naming that target.
 */
package org.calnono.chapterofyuusha3.comm.compat.champions.affix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.ICastData;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.spells.nature.RootSpell;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.util.Tuple;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

import org.calnono.chapterofyuusha3.comm.goal.BaseSpellCastingGoal;

import top.theillusivec4.champions.api.AffixCategory;
import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.affix.core.GoalAffix;

public class EntanglingAffix extends GoalAffix {

    public EntanglingAffix() {
        super("entangling", AffixCategory.OFFENSE);
    }

    public List<Tuple<Integer, Goal>> getGoals(IChampion iChampion) {
        return Collections.singletonList(new Tuple<>(0, new EntanglingGoal((Mob) iChampion.getLivingEntity())));
    }

    static class EntanglingGoal extends BaseSpellCastingGoal {

        /**
         * The constructor reference builds a new RootSpell on every get().
         */
        private static final Supplier<AbstractSpell> SPELL_SUPPLIER = RootSpell::new;

        public EntanglingGoal(Mob mob) {
            super(mob, SPELL_SUPPLIER, 640, 20, 20);
        }

        @Override
        protected boolean hasValidTarget() {
            LivingEntity target = this.mobEntity.m_5448_();
            return target != null && target.m_6084_();
        }

        @Override
        protected ICastData getCastTargetData() {
            LivingEntity target = this.mobEntity.m_5448_();
            // Returns null when the mob has no target; hasValidTarget reads the same m_5448_
            // result but also requires m_6084_.
            return target != null ? new TargetEntityCastData(target) : null;
        }

    }

}
