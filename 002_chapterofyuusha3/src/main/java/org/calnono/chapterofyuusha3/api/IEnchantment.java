/*
 * Groups single-method callback interfaces, one per Forge entity event, so an enchantment class
 * can implement only the hooks it needs for hurt, damage, level join and leave, and section-entry
 * events.
 */
package org.calnono.chapterofyuusha3.api;

import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public interface IEnchantment {

    interface LivingHurtHandler {
        void onLivingHurt(LivingHurtEvent event);
    }

    interface LivingDamageHandler {
        void onLivingDamage(LivingDamageEvent event);
    }

    interface EntityJoinLevelHandler {
        void onEntityJoinLevel(EntityJoinLevelEvent event);
    }

    interface EntityLeaveLevelHandler {
        void onEntityLeaveLevel(EntityLeaveLevelEvent event);
    }

    /**
     * Receives the event fired when an entity moves into another chunk section.
     */
    interface EnteringSectionHandler {
        void onEnteringSection(EntityEvent.EnteringSection event);
    }

}
