/*
 * Bow enchantment that, when a fired arrow joins the level, spawns extra copies of it fanned out
 * alternately to either side of the shooter's aim. The original arrow is marked with its level so
 * it is not processed twice. Each copy carries a separate boolean mark, can be picked up only in
 * creative mode and has its damage scaled by a config factor.
 */
package org.calnono.chapterofyuusha3.comm.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import org.calnono.chapterofyuusha3.api.IEnchantment;
import org.calnono.chapterofyuusha3.config.core.EnchantmentConfig;
import org.calnono.chapterofyuusha3.utils.EnchantmentPersistentDataUtils;
import org.calnono.chapterofyuusha3.utils.ResourceLocationUtils;

public class MultishotEnchantment extends Enchantment implements IEnchantment.EntityJoinLevelHandler {
    public static final ResourceLocation ENCHANTMENT_KEY = ResourceLocationUtils.getResourceLocation("is_extra_arrow");

    public MultishotEnchantment(Rarity rarity, EquipmentSlot... slotTypes) {
        super(rarity, EnchantmentCategory.BOW, slotTypes);
    }

    /**
     * Builds a copy from the shared snapshot and launches it at the original arrow's current
     * speed, taken as the length of its velocity vector. It fires along the shooter's rotation,
     * with the yaw shifted by yawOffset.
     */
    private static void shootExtraArrow(Level level, LivingEntity shooter, AbstractArrow originalArrow, CompoundTag arrowNbt, float yawOffset) {
        AbstractArrow newArrow = ArrowEnchantmentHelper.createArrowCopy(level, shooter, originalArrow, arrowNbt);
        newArrow.getPersistentData().m_128379_(ENCHANTMENT_KEY.toString(), true);
        newArrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;

        // The copy's own damage value is multiplied by multishotEnchantmentDamage, so a factor of
        // 0.5 halves it.
        newArrow.m_36781_(newArrow.m_36789_() * EnchantmentConfig.multishotEnchantmentDamage);

        Vec3 originalVelocity = originalArrow.m_20184_();
        float speed = (float) originalVelocity.m_82553_();

        newArrow.m_37251_(shooter, shooter.m_146909_(), shooter.m_146908_() + yawOffset, 0.0F, speed, 0.0F);

        level.m_7967_(newArrow);
    }

    /**
     * The costs are fixed at 20 and 50 whatever level is passed in.
     */
    @Override
    public int m_6183_(int pLevel) {
        return 20;
    }

    @Override
    public int m_6175_(int pLevel) {
        return 50;
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6594_() {
        return false;
    }


    @Override
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        ArrowEnchantmentHelper.handleArrowEvent(event, ENCHANTMENT_KEY, context -> {
            // An arrow that already holds a level under the key returns here, which keeps an arrow
            // that has been processed from spawning another volley.
            if (EnchantmentPersistentDataUtils.getEnchantmentLevel(context.arrow().getPersistentData(), ENCHANTMENT_KEY) > 0) {
                return;
            }

            int multishotLevel = ArrowEnchantmentHelper.getEnchantmentLevel(context.bow(), ModEnchantments.MULTISHOT.get(), EnchantmentConfig.multishotEnchantmentMax);
            if (multishotLevel <= 0) {
                return;
            }

            // Marks the original before any copy is spawned.
            EnchantmentPersistentDataUtils.putEnchantment(context.arrow().getPersistentData(), ENCHANTMENT_KEY, multishotLevel);

            // For example, level 1 with multishotEnchantmentArrow 3 gives 3 extra arrows. Whatever
            // the config says, at most 36 are spawned.
            int desiredArrows = multishotLevel * EnchantmentConfig.multishotEnchantmentArrow;

            int maxUniqueArrows = 36;
            int extraArrows = Math.min(desiredArrows, maxUniqueArrows);

            // The snapshot is shared by every copy, so its "UUID" entry is cleared rather than
            // handed to each new arrow.
            CompoundTag arrowNbt = new CompoundTag();
            context.arrow().m_20240_(arrowNbt);
            arrowNbt.m_128473_("UUID");

            // i / 2.0F is float division, so the offsets grow by 5 degrees per arrow. i = 0, 1, 2
            // and 3 give 10, -15, 20 and -25, and the last possible arrow (i = 35) gets -185.
            for (int i = 0; i < extraArrows; i++) {
                // Alternate sides, widening the spread with each arrow
                float angleOffset = ((i % 2 == 0) ? 1 : -1) * (10.0F + i / 2.0F * 10.0F);
                shootExtraArrow(context.level(), context.shooter(), context.arrow(), arrowNbt, angleOffset);
            }
        });
    }
}
