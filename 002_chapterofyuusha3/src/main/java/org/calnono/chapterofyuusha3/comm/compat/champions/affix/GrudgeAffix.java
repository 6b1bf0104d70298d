/*
 * Adds a defense affix named "grudge" that multiplies damage taken by a Mob champion by
 * grudgeAffixHurt. This applies when the attacker is distant and is not the mob's current target,
 * or, if grudgeAffixSourceNull is set, when there is no living attacker.
 */
package org.calnono.chapterofyuusha3.comm.compat.champions.affix;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.calnono.chapterofyuusha3.config.champions.ChampionsConfig;

import top.theillusivec4.champions.api.AffixCategory;
import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.affix.core.BasicAffix;

public class GrudgeAffix extends BasicAffix {

    public GrudgeAffix() {
        super("grudge", AffixCategory.DEFENSE);
    }

    public float onHurt(IChampion champion, DamageSource source, float amount, float newAmount) {
        if (champion.getLivingEntity() instanceof Mob mob) {
            Entity entity = source.m_7639_();
            if (entity instanceof LivingEntity attacker) {
                LivingEntity target = mob.m_5448_();
                boolean shouldIncreaseDamage = target == null || !target.equals(attacker);
                double distanceSq = mob.m_20280_(attacker);
                // Distances are compared squared: with grudgeAffixDistance 8 the limit is 64. A
                // non-target attacker at squared distance 100 turns 10 damage into 10 ×
                // grudgeAffixHurt, while one at 49 leaves it at 10.
                if (shouldIncreaseDamage && distanceSq >= ChampionsConfig.grudgeAffixDistance * ChampionsConfig.grudgeAffixDistance) {
                    return newAmount * ChampionsConfig.grudgeAffixHurt;
                }
                return newAmount;
            }
            // Reached when m_7639_() is not a LivingEntity, including null, and
            // grudgeAffixSourceNull alone decides.
            return ChampionsConfig.grudgeAffixSourceNull ? newAmount * ChampionsConfig.grudgeAffixHurt : newAmount;
        }
        return newAmount;
    }

}
