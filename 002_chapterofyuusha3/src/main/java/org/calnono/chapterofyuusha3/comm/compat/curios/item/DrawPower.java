/*
 * Carries a bow's draw time from the loose event into the damage of the arrow it spawns.
 * onArrowLoose stores the charge under the shooter's UUID when the shooter wears this item, and
 * onArrowJoin moves it into the arrow's persistent data under DRAW_TICKS. onHurt then scales the
 * damage dealt by arrows that carry the tag, and the per-tick clear in onServerTick keeps a stored
 * charge from reaching a later arrow.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.calnono.chapterofyuusha3.config.core.CuriosConfig;

/**
 * 破空之愿：佩戴者拉弓越久，射出的箭伤害越高<br/>
 * 伤害独立乘区 = 1 + min(拉弓tick * power, powerMax)，拉弓tick不超过 tickMax（-1 不限制）
 */
public class DrawPower extends CuriosItemBase {
    private static final String DRAW_TICKS = "CY3_DrawTicks";
    // 玩家UUID -> 刚松弦时的拉弓tick，等箭进入世界时写入箭
    private final Map<UUID, Integer> drawTicks = new ConcurrentHashMap<>();

    public DrawPower(String name) {
        super(name);
    }

    @SubscribeEvent
    public void onArrowLoose(ArrowLooseEvent event) {
        if (CuriosItemManager.hasCuriosItem(event.getEntity(), this)) {
            drawTicks.put(event.getEntity().m_20148_(), event.getCharge());
        }
    }

    @SubscribeEvent
    public void onArrowJoin(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof AbstractArrow arrow && arrow.m_19749_() != null) {
            // The entry is removed rather than read, so one loose tags at most one arrow, and any
            // further arrows from that shooter get no tag.
            Integer ticks = drawTicks.remove(arrow.m_19749_().m_20148_());
            if (ticks != null) {
                arrow.getPersistentData().m_128405_(DRAW_TICKS, ticks);
            }
        }
    }

    // 松弦与箭进入世界在同一刻内，未射出箭时留下的拉弓tick在刻末清除
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        drawTicks.clear();
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7640_() instanceof AbstractArrow arrow) || !arrow.getPersistentData().m_128441_(DRAW_TICKS)) {
            return;
        }
        int ticks = arrow.getPersistentData().m_128451_(DRAW_TICKS);
        // A negative tickMax, such as the -1 in the class doc, skips the cap.
        if (CuriosConfig.DrawPower.tickMax >= 0) {
            ticks = Math.min(ticks, CuriosConfig.DrawPower.tickMax);
        }
        // Example: 30 ticks, power 0.01 and powerMax 0.2 give min(0.3, 0.2) = 0.2, so a 10-damage
        // hit becomes 12.
        event.setAmount((float) (event.getAmount() * (1 + Math.min(ticks * CuriosConfig.DrawPower.power, CuriosConfig.DrawPower.powerMax))));
    }
}
