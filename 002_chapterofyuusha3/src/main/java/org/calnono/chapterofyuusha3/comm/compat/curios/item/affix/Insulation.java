/*
 * Cancels an attack on an entity carrying this item when the damage source is of type
 * DamageTypes.f_268450_, so that hit never lands.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.affix;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemBase;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemManager;

public class Insulation extends CuriosItemBase {
    public Insulation(String name) {
        super(name);
    }

    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        // The attack is left alone while the level's m_5776_() check is true.
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(CuriosItemManager.hasCuriosItem(event.getEntity(), this))) return;
        if (!(event.getSource().m_276093_(DamageTypes.f_268450_))) return;

        event.setCanceled(true);
    }
}
