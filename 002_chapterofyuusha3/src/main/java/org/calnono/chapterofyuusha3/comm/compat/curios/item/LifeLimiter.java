/*
 * Tracks the wearers of this curio as UUIDs (m_20148_) in one static, thread-safe set shared by
 * every instance and any outside reader. Equipping adds a UUID and unequipping removes it.
 * curioTick adds a wearer back every 40 ticks if it is missing. The event handlers drop non-player
 * entities leaving a level, players logging out, and the whole set when the server stops.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.SlotContext;

public class LifeLimiter extends CuriosItemBase {
    /**
     * A concurrent key set allows adds and removes from several threads without locking, and
     * re-adding an existing UUID has no effect.
     */
    public static final Set<UUID> LIMITED_ENTITIES = ConcurrentHashMap.newKeySet();

    public LifeLimiter(String name) {
        super(name);
    }

    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        LIMITED_ENTITIES.add(slotContext.entity().m_20148_());
        super.onEquip(slotContext, prevStack, stack);
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        LIMITED_ENTITIES.remove(slotContext.entity().m_20148_());
        super.onUnequip(slotContext, newStack, stack);
    }

    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        // Only f_19797_ values divisible by 40 pass, such as 0, 40 and 80. A value of 41 returns
        // early.
        if (entity == null || entity.f_19797_ % 40 != 0) {
            return;
        }

        if (LIMITED_ENTITIES.contains(entity.m_20148_())) {
            return;
        }
        LIMITED_ENTITIES.add(entity.m_20148_());
    }

    @SubscribeEvent
    public void onEntityLeaveLevelEvent(EntityLeaveLevelEvent event) {
        // Players are not removed here; the logout handler or unequipping removes them instead.
        if (event.getEntity() instanceof Player) {
            return;
        }
        LIMITED_ENTITIES.remove(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public void onPlayerLogOut(PlayerEvent.PlayerLoggedOutEvent event) {
        LIMITED_ENTITIES.remove(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public void onServerStopped(ServerStoppedEvent event) {
        LIMITED_ENTITIES.clear();
    }
}
