// Stand-in for Champions 2.x: the paralyzing affix: the champion's hits may root the target.
package top.theillusivec4.champions.common.affix;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import top.theillusivec4.champions.api.AffixCategory;
import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.affix.core.BasicAffix;
import top.theillusivec4.champions.common.config.ChampionsConfig;

public class ParalyzingAffix extends BasicAffix {
    public ParalyzingAffix() {
        super("paralyzing", AffixCategory.CC);
    }

    @Override
    public boolean onAttack(IChampion champion, LivingEntity target, DamageSource source, float amount) {
        if (target.m_217043_().m_188501_() < ChampionsConfig.paralyzingChance) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 10));
        }
        return true;
    }
}
