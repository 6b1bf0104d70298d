/*
 * Listens on the Forge event bus and forwards game events to the mod's feature code. Hurt,
 * join-level and leave-level events go to every ModEnchantments handler that implements the
 * matching IEnchantment interface, and hurt events are also passed to SpellBow. Server ticks reach
 * SpellBow once per tick, and logout clears CuriosItemManager's cache for the player. Login syncs
 * configuration to server players, and item-on-item slot clicks are re-posted as a
 * CY3$ContainerSlotClickEvent. Most handlers return early when the entity's m_9236_().m_5776_()
 * check is true.
 */
package org.calnono.chapterofyuusha3.comm;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ItemStackedOnOtherEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.IEnchantment;
import org.calnono.chapterofyuusha3.api.event.CY3$ContainerSlotClickEvent;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemManager;
import org.calnono.chapterofyuusha3.comm.compat.ironsspellbooks.item.SpellBow;
import org.calnono.chapterofyuusha3.comm.enchantment.ModEnchantments;
import org.calnono.chapterofyuusha3.config.ConfigManager;

@Mod.EventBusSubscriber(modid = ChapterOfYuusha3Core.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventHandler {
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event)
    {
        // Hurt events that are already canceled are ignored, so enchantment and SpellBow effects
        // do not react to damage another listener already stopped.
        if (event.isCanceled()
                || event.getEntity().m_9236_().m_5776_())
        {
            return;
        }
        // Enchantment handlers run before SpellBow.onHurt, so SpellBow receives the event after
        // they have acted on it.
        ModEnchantments.getHandlers(IEnchantment.LivingHurtHandler.class).forEach(handler -> handler.onLivingHurt(event));
        SpellBow.onHurt(event);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event)
    {
        // ServerTickEvent fires in both the START and END phases. Filtering to END makes SpellBow
        // tick once per server tick.
        if (event.phase != TickEvent.Phase.END) return;
        SpellBow.onServerTick(event);
    }

    @SubscribeEvent
    public static void onEntityLeaveLevel(EntityLeaveLevelEvent event)
    {
        if (event.getEntity().m_9236_().m_5776_())
        {
            return;
        }
        ModEnchantments.getHandlers(IEnchantment.EntityLeaveLevelHandler.class).forEach(handler -> handler.onEntityLeaveLevel(event));
    }

    @SubscribeEvent
    public static void onPlayerLoggedOutEvent(PlayerEvent.PlayerLoggedOutEvent event)
    {
        if (event.getEntity().m_9236_().m_5776_())
        {
            return;
        }
        CuriosItemManager.clearEntityCache(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event)
    {
        // 在玩家进入服务器时同步配置
        if (event.getEntity() instanceof ServerPlayer player)
        {
            ConfigManager.syncConfig(player);
        }
    }

    @SubscribeEvent
    public static void onItemStackedOnOther(ItemStackedOnOtherEvent event)
    {
        // 容器槽位点击：转发为 CY3$ContainerSlotClickEvent，并带回取消结果
        if (MinecraftForge.EVENT_BUS.post(new CY3$ContainerSlotClickEvent(event.getPlayer(), event.getSlot(), event.getClickAction(), event.getCarriedItem(), event.getStackedOnItem())))
        {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevelEvent(EntityJoinLevelEvent event)
    {
        if (event.getEntity().m_9236_().m_5776_())
        {
            return;
        }
        ModEnchantments.getHandlers(IEnchantment.EntityJoinLevelHandler.class).forEach(handler -> handler.onEntityJoinLevel(event));
    }
}
