// Stand-in for Champions 2.x: the reflective affix: part of the damage the champion takes goes back to the attacker.
package top.theillusivec4.champions.common.affix;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import top.theillusivec4.champions.api.AffixCategory;
import top.theillusivec4.champions.api.IChampion;
import top.theillusivec4.champions.common.affix.core.BasicAffix;
import top.theillusivec4.champions.common.config.ChampionsConfig;

public class ReflectiveAffix extends BasicAffix {
    public ReflectiveAffix() {
        super("reflective", AffixCategory.DEFENSE);
    }

    @Override
    public float onDamage(IChampion champion, DamageSource source, float amount, float newAmount) {
        if (source.m_7639_() instanceof LivingEntity attacker && attacker != champion.getLivingEntity()) {
            attacker.m_6469_(champion.getLivingEntity().m_269291_().m_269333_(champion.getLivingEntity()), (float) (amount * ChampionsConfig.reflectiveLifesteal));
        }
        return newAmount;
    }
}
