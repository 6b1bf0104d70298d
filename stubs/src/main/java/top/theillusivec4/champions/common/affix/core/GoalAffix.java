// Stand-in for Champions 2.x: an affix that gives its champion AI goals.
package top.theillusivec4.champions.common.affix.core;

import java.util.List;
import net.minecraft.util.Tuple;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import top.theillusivec4.champions.api.AffixCategory;
import top.theillusivec4.champions.api.IChampion;

public abstract class GoalAffix extends BasicAffix {
    public GoalAffix(String identifier, AffixCategory category) {
        super(identifier, category);
    }

    public abstract List<Tuple<Integer, Goal>> getGoals(IChampion champion);

    @Override
    public void onSpawn(IChampion champion) {
        if (champion.getLivingEntity() instanceof Mob mob) {
            getGoals(champion).forEach(t -> mob.f_21345_.m_25352_(t.m_14418_(), t.m_14419_()));
        }
    }
}
