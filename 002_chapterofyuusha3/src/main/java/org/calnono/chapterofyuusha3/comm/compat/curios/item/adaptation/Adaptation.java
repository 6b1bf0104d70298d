/*
 * Base for items that scale down repeated damage a wearer takes. Forge event handlers and Curios
 * callbacks reduce their input to the wearer's UUID and pass it to protected hooks for damage,
 * tick, logout, equip and unequip. Every hook here does nothing, so subclasses own all per-wearer
 * state. calculateDamageReduction supplies the shared multiplier, and getTickDuration the expiry
 * length read from CuriosConfig.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.adaptation;

import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemBase;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemManager;
import org.calnono.chapterofyuusha3.config.core.CuriosConfig;

import top.theillusivec4.curios.api.SlotContext;

public abstract class Adaptation extends CuriosItemBase {
    public Adaptation(String name) {
        super(name);
    }

    /**
     * Read on every call, so a changed config value takes effect at the next hit or reset.
     */
    protected static int getTickDuration() {
        return CuriosConfig.Adaptation.tickDuration;
    }

    protected void handleDamage(LivingHurtEvent event, UUID uuid, DamageType damageType) {

    }

    protected void handleTick(UUID uuid, SlotContext slotContext) {

    }

    protected void handleLogout(UUID uuid) {

    }

    protected void handleEquip(UUID uuid) {

    }

    protected void handleUnequip(UUID uuid) {

    }

    @SubscribeEvent
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        handleLogout(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        // Hurt events fire for every living entity; only those CuriosItemManager reports as
        // carrying this item reach handleDamage.
        if (!(CuriosItemManager.hasCuriosItem(entity, this))) {
            return;
        }
        DamageSource damageSource = event.getSource();
        DamageType damageType = damageSource.m_269415_();
        UUID uuid = entity.m_20148_();
        handleDamage(event, uuid, damageType);
    }

    @Override
    public void onEquip(SlotContext context, ItemStack prevStack, ItemStack stack) {
        super.onEquip(context, prevStack, stack);
        handleEquip(context.entity().m_20148_());
    }

    @Override
    public void onUnequip(SlotContext context, ItemStack newStack, ItemStack stack) {
        super.onUnequip(context, newStack, stack);
        handleUnequip(context.entity().m_20148_());
    }

    public void curioTick(SlotContext slotContext, ItemStack stack) {
        handleTick(slotContext.entity().m_20148_(), slotContext);
    }

    /**
     * Multiplier for the incoming amount. An efficiency of 0.5 with hitCount 2 gives 1 / (1 + 1) =
     * 0.5, which halves the hit.
     */
    protected float calculateDamageReduction(int hitCount) {
        return 1 / (1 + CuriosConfig.Adaptation.adaptationEfficiency * hitCount);
    }

    /**
     * Subclasses call this with a damage type's message key when that type expires; it does
     * nothing unless overridden.
     */
    protected void sendSystemMessage(SlotContext slotContext, String messageKey) {

    }
}
