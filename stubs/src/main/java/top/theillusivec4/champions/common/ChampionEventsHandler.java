// Stand-in for Champions 2.x: runs each champion's affixes when it attacks, is hurt or takes damage.
package top.theillusivec4.champions.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import top.theillusivec4.champions.api.IAffix;
import top.theillusivec4.champions.common.capability.ChampionCapability;

@Mod.EventBusSubscriber(modid = "champions")
public class ChampionEventsHandler {
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            ChampionCapability.getCapability(attacker).ifPresent(champion -> {
                for (IAffix affix : champion.getServer().getAffixes()) {
                    if (!affix.onAttack(champion, event.getEntity(), event.getSource(), event.getAmount())) {
                        event.setCanceled(true);
                    }
                }
            });
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        ChampionCapability.getCapability(event.getEntity()).ifPresent(champion -> {
            float amount = event.getAmount();
            for (IAffix affix : champion.getServer().getAffixes()) {
                amount = affix.onHurt(champion, event.getSource(), event.getAmount(), amount);
            }
            event.setAmount(amount);
        });
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        ChampionCapability.getCapability(event.getEntity()).ifPresent(champion -> {
            float amount = event.getAmount();
            for (IAffix affix : champion.getServer().getAffixes()) {
                amount = affix.onDamage(champion, event.getSource(), event.getAmount(), amount);
            }
            event.setAmount(amount);
        });
    }
}
