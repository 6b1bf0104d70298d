// Stand-in for Champions 2.x: the dampening affix: indirect (projectile) damage to the champion is reduced.
package top.theillusivec4.champions.common.affix;

import net.minecraft.world.damagesource.DamageSource;
import top.theillusivec4.champions.api.AffixCategory;
import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.affix.core.BasicAffix;
import top.theillusivec4.champions.common.config.ChampionsConfig;

public class DampeningAffix extends BasicAffix {
    public DampeningAffix() {
        super("dampening", AffixCategory.DEFENSE);
    }

    @Override
    public float onHurt(IChampion champion, DamageSource source, float amount, float newAmount) {
        return source.m_269014_() ? (float) (newAmount * (1 - ChampionsConfig.dampenedDamageReduction)) : newAmount;
    }
}
