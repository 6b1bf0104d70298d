/*
 * Bow enchantment that acts when an arrow joins the level. It hands the bow's capped level to the
 * arrow through IAbstractArrow and also records it in persistent data under ENCHANTMENT_KEY, which
 * marks the arrow as processed.
 */
package org.calnono.chapterofyuusha3.comm.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import org.calnono.chapterofyuusha3.api.IEnchantment;
import org.calnono.chapterofyuusha3.api.mixin.IAbstractArrow;
import org.calnono.chapterofyuusha3.config.core.EnchantmentConfig;
import org.calnono.chapterofyuusha3.utils.EnchantmentPersistentDataUtils;
import org.calnono.chapterofyuusha3.utils.ResourceLocationUtils;

/**
 * 流体穿透附魔
 * 使用 ArrowEnchantmentHelper 处理箭矢
 */
public class FluidPenetrationEnchantment extends Enchantment implements IEnchantment.EntityJoinLevelHandler {
    /**
     * 附魔键
     */
    public static final ResourceLocation ENCHANTMENT_KEY = ResourceLocationUtils.getResourceLocation("fluid_penetration");

    protected FluidPenetrationEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.BOW, slots);
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        // Level 1 costs 10 and each further level adds 20, so level 4 costs 70.
        return 10 + 20 * (enchantmentLevel - 1);
    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        // Uses the base class's minimum plus 50, not the override above.
        return super.m_6183_(enchantmentLevel) + 50;
    }

    @Override
    public int m_6586_() {
        return 4;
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
        // The cast inside requires every arrow that reaches the processor to implement
        // IAbstractArrow; otherwise it throws ClassCastException.
        ArrowEnchantmentHelper.handleArrowEvent(event, ENCHANTMENT_KEY, context -> {
            // 获取附魔等级
            int level = ArrowEnchantmentHelper.getEnchantmentLevel(
                    context.bow(),
                    ModEnchantments.FLUID_PENETRATION.get(),
                    EnchantmentConfig.fluidPenetrationEnchantmentMax
            );

            // 如果有效果，保存到箭矢
            if (level > 0) {
                ((IAbstractArrow) context.arrow()).setFluidPenetrationLevel(level);

                // This is written after the level is set, so persistent data records only arrows
                // that took the level; level 0 leaves both untouched.
                EnchantmentPersistentDataUtils.putEnchantment(context.arrow().getPersistentData(), ENCHANTMENT_KEY, level);
            }
        });
    }
}
