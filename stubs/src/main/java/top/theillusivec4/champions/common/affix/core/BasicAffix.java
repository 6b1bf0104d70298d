// Stand-in for Champions 2.x: the base affix.
package top.theillusivec4.champions.common.affix.core;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import top.theillusivec4.champions.api.AffixCategory;
import top.theillusivec4.champions.api.IAffix;

public abstract class BasicAffix implements IAffix {
    private final String identifier;

    /**
     * The category is dropped here, while Champions stores it and returns it from getCategory.
     */
    public BasicAffix(String identifier, AffixCategory category) {
        this.identifier = identifier;
    }

    public static boolean canTarget(LivingEntity livingEntity, LivingEntity target, boolean sightCheck) {
        if (target == null || target == livingEntity || !target.m_6084_() || livingEntity.m_7307_(target)) {
            return false;
        }
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) {
            return false;
        }
        return !sightCheck || livingEntity.m_142582_(target);
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }
}
