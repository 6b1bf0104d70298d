// Stand-in for SlashBlade: Resharped: how a hit knocks its target back.
package mods.flammpfeil.slashblade.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public enum KnockBacks {
    cancel(0), toss(0.5), meteor(-1);

    public final double strength;

    KnockBacks(double strength) {
        this.strength = strength;
    }

    public void apply(LivingEntity target) {
        target.m_20256_(strength == 0 ? Vec3.f_82478_ : target.m_20184_().m_82520_(0, strength, 0));
    }
}
