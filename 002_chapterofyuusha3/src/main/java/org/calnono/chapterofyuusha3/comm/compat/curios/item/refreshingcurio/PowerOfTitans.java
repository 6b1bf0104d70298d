/*
 * Gives the wearer a bonus to Attributes.f_22281_ that grows with the entity's m_21233_() value,
 * refreshed every 20 ticks through the parent class, and shows it in a client tooltip. A separate
 * hurt handler cuts the damage a wearer deals while m_21223_() / m_21233_() is below the
 * configured threshold.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item.refreshingcurio;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.calnono.chapterofyuusha3.comm.compat.curios.item.CuriosItemManager;
import org.calnono.chapterofyuusha3.config.core.CuriosConfig;
import org.jetbrains.annotations.NotNull;

public class PowerOfTitans extends AbstractRefreshingCurio {
    /**
     * Fixed, so each refresh replaces and each unequip removes this item's own modifier.
     */
    private static final UUID uuid = UUID.fromString("cb4f7a6b-00b1-4948-8d25-d49fd00eba12");

    public PowerOfTitans(String name) {
        super(name, uuid, Attributes.f_22281_, 20);
    }

    @Override
    public double calculateAttributeValue(LivingEntity entity, Attribute attribute) {
        if (entity == null) return 0.0;

        // Computes damageBase + damageCoefficient * (m_21233_() / healthBase) ^ damageExponent.
        // For example, base 1, coefficient 2, healthBase 20, exponent 0.5 and a value of 80 give 1
        // + 2 * sqrt(4) = 5.
        return CuriosConfig.PowerOfTitans.damageBase +
                CuriosConfig.PowerOfTitans.damageCoefficient *
                        Math.pow(entity.m_21233_() / CuriosConfig.PowerOfTitans.healthBase, CuriosConfig.PowerOfTitans.damageExponent);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level worldIn, List<Component> list, @NotNull TooltipFlag flagIn) {
        if (worldIn instanceof ClientLevel) {
            LocalPlayer player = getClientPlayer();
            if (player == null) return;
            // Fills the translation with the current bonus to two decimals, then the threshold and
            // penalty as whole percentages, so 0.25 shows as 25.
            list.add(Component.m_237110_("item.chapter_of_yuusha_3_core." + name + ".tooltip", Component.m_237113_(String.format("%.2f", calculateAttributeValue(player, Attributes.f_22281_))), Component.m_237113_(String.format("%.0f", CuriosConfig.PowerOfTitans.lowHealthThreshold * 100.0)), Component.m_237113_(String.format("%.0f", CuriosConfig.PowerOfTitans.penaltyMultiplier * 100.0F))));
        }
    }

    @SubscribeEvent
    public void onHurtAttack(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity attack) {
            if (!(CuriosItemManager.hasCuriosItem(attack, this))) return;
            if ((attack.m_21223_() / attack.m_21233_()) < CuriosConfig.PowerOfTitans.lowHealthThreshold) {
                float originalAmount = event.getAmount();
                float damageReduction = originalAmount * CuriosConfig.PowerOfTitans.penaltyMultiplier;
                // Subtracts penaltyMultiplier of the amount, so 10 damage with a multiplier of 0.3
                // becomes 7.
                event.setAmount(originalAmount - damageReduction);
            }
        }
    }
}
