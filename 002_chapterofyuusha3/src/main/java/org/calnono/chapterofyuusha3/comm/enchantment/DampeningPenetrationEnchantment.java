/*
 * Bow enchantment that stores a level on arrows when an arrow joins the level. The level is the
 * bow's level, capped by dampeningPenetrationEnchantmentMax, and it goes into the arrow's
 * persistent data under ENCHANTMENT_KEY. The same stored level marks the arrow as processed for
 * ArrowEnchantmentHelper.
 */
package org.calnono.chapterofyuusha3.comm.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import org.calnono.chapterofyuusha3.api.IEnchantment;
import org.calnono.chapterofyuusha3.config.core.EnchantmentConfig;
import org.calnono.chapterofyuusha3.utils.EnchantmentPersistentDataUtils;
import org.calnono.chapterofyuusha3.utils.ResourceLocationUtils;

/**
 * 衰减穿透附魔
 */
public class DampeningPenetrationEnchantment extends Enchantment implements IEnchantment.EntityJoinLevelHandler {
    /**
     * 附魔键
     */
    public static final ResourceLocation ENCHANTMENT_KEY = ResourceLocationUtils.getResourceLocation("dampening_penetration");

    protected DampeningPenetrationEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.BOW, slots);
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // A level of 0 stores nothing, so the arrow stays unmarked and a later join event
        // evaluates it again. For example, bow level 6 with a configured max of 5 stores 5.
        ArrowEnchantmentHelper.handleArrowEvent(event, ENCHANTMENT_KEY, context -> {
            // 获取附魔等级
            int level = ArrowEnchantmentHelper.getEnchantmentLevel(
                    context.bow(),
                    ModEnchantments.DAMPENING_PENETRATION.get(),
                    EnchantmentConfig.dampeningPenetrationEnchantmentMax
            );

            // 如果有效果，保存到箭矢
            if (level > 0)
                EnchantmentPersistentDataUtils.putEnchantment(context.arrow().getPersistentData(), ENCHANTMENT_KEY, level);
        });
    }
}
