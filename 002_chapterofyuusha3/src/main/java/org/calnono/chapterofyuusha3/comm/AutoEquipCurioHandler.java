/*
 * Gathers candidate stacks from four Forge events: player tick, item pickup, item toss and the
 * custom container-add event. One filter keeps the non-empty stacks whose registry id string is in
 * AutoEquipCurioConfig's white list. It passes them to CuriosUtils.autoEquipCurio only when the
 * player's level m_5776_ is false. Each source has its own enable flag in AutoEquipCurioConfig,
 * and the tick source also uses curiosEquipmentTick as its interval.
 */
package org.calnono.chapterofyuusha3.comm;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.calnono.chapterofyuusha3.api.event.PlayerContainerAddItemEvent;
import org.calnono.chapterofyuusha3.config.core.AutoEquipCurioConfig;
import org.calnono.chapterofyuusha3.utils.CuriosUtils;

/**
 * 自动装备饰品：按 AutoEquipCurioConfig 的触发方式把白名单中的饰品装备上
 */
@Mod.EventBusSubscriber(modid = ChapterOfYuusha3Core.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AutoEquipCurioHandler {

    private static void equip(Player player, List<ItemStack> stacks) {
        // String.valueOf turns a missing registry key into the text "null" instead of throwing, so
        // such a stack only passes if that text is in the white list.
        List<ItemStack> whiteListed = stacks.stream()
                .filter(stack -> !stack.m_41619_() && AutoEquipCurioConfig.curiosEquipmentWhiteList.contains(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()))))
                .toList();
        if (!player.m_9236_().m_5776_() && !whiteListed.isEmpty()) {
            CuriosUtils.autoEquipCurio(whiteListed, player);
        }
    }

    // 每 curiosEquipTick 检查一次背包与光标上的物品
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // This runs only in the END phase, and only when f_19797_ is a multiple of
        // curiosEquipmentTick: with 20 it fires at 0, 20, 40 and so on. The interval must be
        // non-zero, because an int modulo by zero throws.
        if (event.phase != TickEvent.Phase.END || event.player.f_19797_ % AutoEquipCurioConfig.curiosEquipmentTick != 0) {
            return;
        }
        // When neither tickEnabled nor carriedEnabled is set, the list stays empty and equip ends
        // with nothing to do.
        List<ItemStack> stacks = new ArrayList<>();
        if (AutoEquipCurioConfig.tickEnabled) {
            stacks.addAll(event.player.m_150109_().f_35974_);
        }
        if (AutoEquipCurioConfig.carriedEnabled) {
            stacks.add(event.player.f_36096_.m_142621_());
        }
        equip(event.player, stacks);
    }

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        if (AutoEquipCurioConfig.pickupEnabled) {
            equip(event.getEntity(), List.of(event.getItem().m_32055_()));
        }
    }

    // 丢弃的饰品装备成功后不再掉落
    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        if (AutoEquipCurioConfig.tossEnabled) {
            equip(event.getPlayer(), List.of(event.getEntity().m_32055_()));
            // The toss is cancelled only when the tossed entity's stack is empty after equip, so a
            // stack left non-empty still drops. Passing false also clears any cancellation that an
            // earlier listener set.
            event.setCanceled(event.getEntity().m_32055_().m_41619_());
        }
    }

    @SubscribeEvent
    public static void onContainerAddItem(PlayerContainerAddItemEvent event) {
        if (AutoEquipCurioConfig.containerEnabled) {
            equip(event.getPlayer(), List.of(event.getItemStack()));
        }
    }
}
