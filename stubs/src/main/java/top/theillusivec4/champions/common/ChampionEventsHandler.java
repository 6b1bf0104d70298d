// Stand-in for Champions 2.x: attaches champion data to mobs and runs the affixes' hooks: on joining a level, when the champion attacks, is hurt or takes damage.
package top.theillusivec4.champions.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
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
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Mob mob) {
            event.addCapability(new ResourceLocation("champions", "champion"), new ChampionCapability.Champion(mob));
        }
    }

    @SubscribeEvent
    public static void onLivingJoinWorld(EntityJoinLevelEvent event) {
        if (!event.getLevel().m_5776_()) {
            // Only affixes already set get their spawn hook. Nothing here picks a rank or affixes
            // when a mob joins, which Champions does for new mobs.
            ChampionCapability.getCapability(event.getEntity()).ifPresent(champion -> champion.getServer().getAffixes().forEach(affix -> affix.onSpawn(champion)));
        }
    }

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
