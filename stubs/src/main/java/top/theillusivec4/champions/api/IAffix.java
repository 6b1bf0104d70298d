// Stand-in for Champions 2.x: an affix and the hooks a champion runs.
package top.theillusivec4.champions.api;

import net.minecraft.world.damagesource.DamageSource;

public interface IAffix {
    String getIdentifier();

    default void onSpawn(IChampion champion) {
    }

    default float onHurt(IChampion champion, DamageSource source, float amount, float newAmount) {
        return newAmount;
    }

    default float onDamage(IChampion champion, DamageSource source, float amount, float newAmount) {
        return newAmount;
    }

    default boolean onAttack(IChampion champion, net.minecraft.world.entity.LivingEntity target, DamageSource source, float amount) {
        return true;
    }
}
