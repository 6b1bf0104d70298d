/*
 * Exposes AttributeMap's attributes field; the accessor returns the map itself, so changes made
 * through it show up in the AttributeMap.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AttributeMap.class)
public interface AttributeMapAccessor {
    @Accessor("attributes")
    Map<Attribute, AttributeInstance> attributes();
}
