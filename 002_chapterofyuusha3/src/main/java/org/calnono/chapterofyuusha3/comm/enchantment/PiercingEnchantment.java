/*
 * Bow enchantment that, when an arrow joins the level, adds the bow's Piercing level to the
 * arrow's currentPierceLevel value and records that level in the arrow's persistent data.
 * TraceArrowEntity arrows, and arrows whose registry id is in the "xtraarrows" namespace with
 * "_lightning_" in the path, are left unchanged.
 */
package org.calnono.chapterofyuusha3.comm.enchantment;

import committee.nova.mods.avaritia.common.entity.arrow.TraceArrowEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import org.calnono.chapterofyuusha3.api.IEnchantment;
import org.calnono.chapterofyuusha3.utils.EnchantmentPersistentDataUtils;
import org.calnono.chapterofyuusha3.utils.ResourceLocationUtils;

public class PiercingEnchantment extends Enchantment implements IEnchantment.EntityJoinLevelHandler {
    public static final ResourceLocation ENCHANTMENT_KEY = ResourceLocationUtils.getResourceLocation("piercing_applied");

    public PiercingEnchantment(Rarity pRarity, EquipmentSlot... pApplicableSlots) {
        super(pRarity, EnchantmentCategory.BOW, pApplicableSlots);
    }

    /**
     * Returns true for TraceArrowEntity instances and for ids such as xtraarrows:a_lightning_b.
     * Arrows from any other namespace are never skipped.
     */
    private static boolean shouldSkipArrow(AbstractArrow arrow) {
        if (arrow instanceof TraceArrowEntity) {
            return true;
        }
        ResourceLocation arrowId = EntityType.m_20613_(arrow.m_6095_());
        return "xtraarrows".equals(arrowId.m_135827_()) && arrowId.m_135815_().contains("_lightning_");
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Level 1 gives 1 and level 4 gives 31. The next override adds 15 to these, giving 16 and
        // 46.
        return 1 + (pEnchantmentLevel - 1) * 10;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        return this.m_6183_(pEnchantmentLevel) + 15;
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        ArrowEnchantmentHelper.handleArrowEvent(event, ENCHANTMENT_KEY, context -> {
            if (shouldSkipArrow(context.arrow())) {
                return;
            }

            // Passes Integer.MAX_VALUE where Multishot passes a config maximum, so no config value
            // bounds this level.
            int piercingLevel = ArrowEnchantmentHelper.getEnchantmentLevel(context.bow(), ModEnchantments.PIERCING.get(), Integer.MAX_VALUE);

            if (piercingLevel > 0) {
                int currentPierceLevel = context.arrow().m_36796_();
                // The sum is narrowed to a byte: 1 plus level 4 stores 5, but sums above 127 wrap
                // to negative values.
                context.arrow().m_36767_((byte) (currentPierceLevel + piercingLevel));

                EnchantmentPersistentDataUtils.putEnchantment(context.arrow().getPersistentData(), ENCHANTMENT_KEY, piercingLevel);
            }
        });
    }
}
