// Stand-in for Enigmatic Legacy: the Cursed Scroll's bonuses to mining speed, healing and damage, per curse borne.
package com.aizistral.enigmaticlegacy.handlers;

import com.aizistral.enigmaticlegacy.items.CursedScroll;
import com.aizistral.enigmaticlegacy.registries.EnigmaticItems;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EnigmaticEventHandler {
    @SubscribeEvent
    public void miningStuff(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (!SuperpositionHandler.getCurioStack(player, EnigmaticItems.CURSED_SCROLL).m_41619_()) {
            event.setNewSpeed((float) (event.getNewSpeed() * (1 + CursedScroll.miningBoost.getValue().asModifier() * SuperpositionHandler.getCurseAmount(player))));
        }
    }

    @SubscribeEvent
    public void onLivingHeal(LivingHealEvent event) {
        if (event.getEntity() instanceof Player player && !SuperpositionHandler.getCurioStack(player, EnigmaticItems.CURSED_SCROLL).m_41619_()) {
            event.setAmount((float) (event.getAmount() * (1 + CursedScroll.regenBoost.getValue().asModifier() * SuperpositionHandler.getCurseAmount(player))));
        }
    }

    @SubscribeEvent
    public void onEntityHurt(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof Player player && !SuperpositionHandler.getCurioStack(player, EnigmaticItems.CURSED_SCROLL).m_41619_()) {
            event.setAmount((float) (event.getAmount() * (1 + CursedScroll.damageBoost.getValue().asModifier() * SuperpositionHandler.getCurseAmount(player))));
        }
    }
}
