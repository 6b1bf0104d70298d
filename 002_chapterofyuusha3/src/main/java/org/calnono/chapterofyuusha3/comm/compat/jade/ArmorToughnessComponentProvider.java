/*
 * Jade entity tooltip provider that shows a living entity's value of Attributes.f_22285_,
 * formatted with one decimal place.
 */
package org.calnono.chapterofyuusha3.comm.compat.jade;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.calnono.chapterofyuusha3.utils.ResourceLocationUtils;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * 实体护甲韧性信息
 */
public enum ArmorToughnessComponentProvider implements IEntityComponentProvider {
    INSTANCE;

    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
        // Entities that are not LivingEntity get no line.
        if (accessor.getEntity() instanceof LivingEntity living) {
            double toughness = living.m_21133_(Attributes.f_22285_);
            // Values of zero or less add nothing. For example, 2.5 shows as "2.5" and 3 shows as
            // "3.0".
            if (toughness > 0) {
                tooltip.add(Component.m_237110_("jade.chapter_of_yuusha_3_core.armor_toughness", String.format("%.1f", toughness)));
            }
        }
    }

    @Override
    public ResourceLocation getUid() {
        return ResourceLocationUtils.getResourceLocation("armor_toughness");
    }
}
