/*
 * Curio that, while worn, adds a flat ADDITION modifier of getValue to the EXCESSIVE_TREATMENT
 * attribute. getValue reads the config each time Curios asks for modifiers. Subclasses override it
 * to point at another config entry.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.comm.attributes.Attributes;
import org.calnono.chapterofyuusha3.config.core.CuriosConfig;

import top.theillusivec4.curios.api.SlotContext;

/**
 * 神话过量治疗：佩戴时提供过量治疗属性（数值见配置）
 */
public class ExcessiveTreatment extends CuriosItemBase {
    public ExcessiveTreatment(String name) {
        super(name);
    }

    /**
     * Overridden by CY3$ExcessiveTreatment, so this method is the only place that picks the
     * amount.
     */
    protected double getValue() {
        return CuriosConfig.ExcessiveTreatment.value;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // The modifier uses the UUID that Curios passes in and the name "CY3:" plus the item name.
        // A single-entry immutable multimap is returned.
        return ImmutableMultimap.of(Attributes.EXCESSIVE_TREATMENT.get(), new AttributeModifier(uuid, "CY3:" + name, getValue(), AttributeModifier.Operation.ADDITION));
    }
}
