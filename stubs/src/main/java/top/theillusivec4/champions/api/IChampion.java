// Stand-in for Champions 2.x: the champion data of a living entity.
package top.theillusivec4.champions.api;

import net.minecraft.world.entity.LivingEntity;

public interface IChampion {
    LivingEntity getLivingEntity();
}
