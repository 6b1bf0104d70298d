// Stand-in for SlashBlade: Resharped: a hurt fighter loses a rank's worth of points, the attacker gains some.
package mods.flammpfeil.slashblade.event.handler;

import mods.flammpfeil.slashblade.capability.concentrationrank.CapabilityConcentrationRank;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RankPointHandler {
    @SubscribeEvent
    public static void onLivingDeathEvent(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        victim.getCapability(CapabilityConcentrationRank.RANK_POINT, null).ifPresent(cr -> cr.addRankPoint(victim, -cr.getUnitCapacity()));
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            attacker.getCapability(CapabilityConcentrationRank.RANK_POINT, null).ifPresent(cr -> cr.addRankPoint(attacker, (long) event.getAmount() * 10));
        }
    }
}
